package app.adapi.nativead.data.item;

/** An ad slot the app asks for: its own name and the ad position name the network knows it by. */
public class AdItem {
    private final String name;
    private final String adName;

    public AdItem(String name, String adName) {
        this.name = name;
        this.adName = adName;
    }

    public String getName() {
        return name;
    }

    public String getAdName() {
        return adName;
    }

    /** The id an ad is loaded under: its position name. */
    public String getAdId() {
        // Ads are keyed by adName, not name, so two items with the same adName share one cached
        // render.
        return adName;
    }
}
