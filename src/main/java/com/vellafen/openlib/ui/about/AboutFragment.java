package com.vellafen.openlib.ui.about;

/** The about page's option rows; the rows are bound with a presenter that handles their clicks. */
public final class AboutFragment {
    /**
     * Never instantiated; the class only holds the Presenter type.
     */
    private AboutFragment() {
    }

    public interface Presenter {
        void onOptionClick(android.view.View view);
    }
}
