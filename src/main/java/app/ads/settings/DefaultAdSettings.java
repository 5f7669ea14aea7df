/*
 * Supplies default ad texts (title, body, button and footer). Each is read from the AdTextDefaults
 * singleton on every call, so all four defaults live in that one object.
 */
package app.ads.settings;

import app.ads.base.AdTextSettings;

public final class DefaultAdSettings extends AdTextSettings {

    @Override
    public String getDefaultTitle() {
        return AdTextDefaults.INSTANCE.getTitle();
    }

    @Override
    public String getDefaultBody() {
        return AdTextDefaults.INSTANCE.getBody();
    }

    @Override
    public String getDefaultButton() {
        return AdTextDefaults.INSTANCE.getButton();
    }

    @Override
    public String getDefaultFooter() {
        return AdTextDefaults.INSTANCE.getFooter();
    }
}
