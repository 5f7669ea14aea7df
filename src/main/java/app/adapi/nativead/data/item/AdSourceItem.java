package app.adapi.nativead.data.item;

/** Where a shown ad came from: its network and its eCPM. */
public class AdSourceItem {
    /**
     * sourceType stays UNKNOWN and ecpm stays 0 until the setters run.
     */
    private AdSourceType sourceType = AdSourceType.UNKNOWN;
    private int ecpm;

    public AdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public int getEcpm() {
        return ecpm;
    }

    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }
}
