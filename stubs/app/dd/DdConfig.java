package app.dd;

import app.context.AppContextProvider;

/**
 * Stand-in for the "DD" vendor SDK's config (outside code): what the app sets, kept for the
 * DdSdk stand-in.
 */
public final class DdConfig {
    public final String appKey;
    public final boolean logEnabled;
    public final String channel;
    public final AppContextProvider contextProvider;
    public final boolean reportEnabled;

    private DdConfig(Builder b) {
        appKey = b.appKey;
        logEnabled = b.logEnabled;
        channel = b.channel;
        contextProvider = b.contextProvider;
        reportEnabled = b.reportEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String appKey;
        private boolean logEnabled;
        private String channel;
        private AppContextProvider contextProvider;
        private boolean reportEnabled;

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setContextProvider(AppContextProvider contextProvider) {
            this.contextProvider = contextProvider;
            return this;
        }

        public Builder setReportEnabled(boolean reportEnabled) {
            this.reportEnabled = reportEnabled;
            return this;
        }

        public DdConfig build() {
            return new DdConfig(this);
        }
    }
}
