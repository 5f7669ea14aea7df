/*
 * Holds the three pattern strings for time, date and weekday that TimeTickUpdater passes to
 * Android's DateFormat.format. The fields are public and mutable.
 */
package app.textsize.clock;

public final class FormatPatterns {

    public String timeFormat = "HH:mm";
    public String dateFormat = "M\u6708dd\u65e5";
    public String weekdayFormat = "EEEE";

    public final String getTimeFormat() {
        return this.timeFormat;
    }

    public final String getDateFormat() {
        return this.dateFormat;
    }

    public final String getWeekdayFormat() {
        return this.weekdayFormat;
    }

    public FormatPatterns() {
    }
}
