package android.support.v4.app;

import android.os.Bundle;

/**
 * Stand-in for the old support library's Fragment (com.android.support, not on Maven Central):
 * ARouter 1.5.2 tests fragment routes against it. The app's fragments are androidx ones.
 */
public class Fragment {
    public void setArguments(Bundle args) {
    }
}
