/*
 * Provides one shared dialog button listener that ignores every click, so the button only closes
 * its AlertDialog.
 */
package app.ads.screen.state;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
