package app.core.common.base.analytics.report;

import app.runtime.EventAgentHub;

import java.util.Collections;

/** Reports events under the name of the screen that reports them. */
public final class ReportCenter {
    private ReportCenter() {
    }

    public static final class Reporter {
        public final String from;

        public Reporter(String from) {
            this.from = from;
        }

        /**
         * Every event carries the screen name under the key "from"; a null name is passed on as
         * is.
         */
        public void report(String event) {
            EventAgentHub.dispatch(event, Collections.singletonMap("from", from));
        }
    }
}
