package app.ads.base;

/** The ad notice: its text and its timeout. */
public abstract class NoticeSettings {
    /**
     * Subclasses supply both values. This class fixes no default and no unit.
     */
    public abstract String getNoticeText();

    public abstract int getNoticeTimeout();
}
