package app.sdk.third.config.switches;

/**
 * An app initializer that carries the switches for third-party SDKs; null switches leave each SDK
 * on.
 */
public interface ThirdPartyConfig {
    SwitchConfig getSwitchConfig();

    /** Which third-party SDKs are on. */
    class SwitchConfig {
        /**
         * Fixed at construction, so a SwitchConfig never changes after it is made.
         */
        private final boolean umengOn;

        public SwitchConfig(boolean umengOn) {
            this.umengOn = umengOn;
        }

        public boolean isUmengOn() {
            return umengOn;
        }
    }
}
