// Stand-in for Anko's view properties (org.jetbrains.anko:anko-sdk27, served only by the retired
// JCenter): the setters the app calls, done with the platform's own methods.
package org.jetbrains.anko;

import android.widget.TextView;

public final class Sdk27PropertiesKt {
    private Sdk27PropertiesKt() {
    }

    public static void setTextColor(TextView receiver, int color) {
        receiver.setTextColor(color);
    }
}
