package app.base.api.config.widget.model;

/** Switch of the speed-widget prompt; the prompt is on unless a config turns it off. */
public final class WidgetConfig {
    /**
     * Defaults to true, so a config that never sets this field leaves the prompt on.
     */
    private boolean enabled = true;

    public final boolean isEnabled() {
        return enabled;
    }
}
