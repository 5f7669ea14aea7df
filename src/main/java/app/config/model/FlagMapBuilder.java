/*
 * Fills the inherited flag map with "1" for each key from getKeys, or "0" when getDisabledKeys
 * lists that key.
 */
package app.config.model;

import java.util.List;

public abstract class FlagMapBuilder extends BaseFlagMap {
    public void buildFlags() {
        List<String> disabledKeys = getDisabledKeys();

        for (String key : getKeys()) {
            getFlags().put(key, disabledKeys.contains(key) ? "0" : "1");
        }
    }

    public abstract List<String> getDisabledKeys();
}
