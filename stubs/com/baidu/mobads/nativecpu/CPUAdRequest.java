// Stand-in for the Baidu Mobads SDK (not served by Maven Central): request parameters.
package com.baidu.mobads.nativecpu;

public final class CPUAdRequest {
    public final int downloadAppConfirmPolicy;

    CPUAdRequest(int downloadAppConfirmPolicy) {
        this.downloadAppConfirmPolicy = downloadAppConfirmPolicy;
    }

    public static final class Builder {
        private int downloadAppConfirmPolicy;

        public Builder setDownloadAppConfirmPolicy(int policy) {
            this.downloadAppConfirmPolicy = policy;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(downloadAppConfirmPolicy);
        }
    }
}
