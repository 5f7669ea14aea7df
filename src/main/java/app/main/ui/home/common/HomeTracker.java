package app.main.ui.home.common;

import app.core.common.base.analytics.report.ReportCenter;

/** The home screen's event reporter. */
public final class HomeTracker {
    /**
     * One reporter, shared by every caller on the home screen.
     */
    private static final ReportCenter.Reporter REPORTER = new ReportCenter.Reporter("home");

    private HomeTracker() {
    }

    public static ReportCenter.Reporter reporter() {
        return REPORTER;
    }
}
