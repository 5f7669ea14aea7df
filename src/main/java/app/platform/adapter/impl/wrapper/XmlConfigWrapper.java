package app.platform.adapter.impl.wrapper;

import app.config.XmlConfigParser;
import app.sdk.api.core.config.AdStatusSwitchMap;

/** The MM channel config as the AppSdk contract hands it out. */
public final class XmlConfigWrapper implements AdStatusSwitchMap {
    /**
     * The parser is exposed as is; the wrapper adds no behaviour.
     */
    public final XmlConfigParser config;

    public XmlConfigWrapper(XmlConfigParser config) {
        this.config = config;
    }
}
