/*
 * Compares a timestamp's calendar day with today's, both in the device's default time zone.
 */
package app.animation.util;

import java.util.Calendar;

/** Whether a stored timestamp belongs to an earlier day than today. */
public final class DayExpiry {
    public static final DayExpiry INSTANCE = new DayExpiry();

    /** Null (never stored) counts as expired. */
    public final boolean isExpired(Long time) {
        if (time == null) {
            return true;
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        // The year is checked too, so the same day-of-year one year earlier still counts as
        // expired, and so does a later day.
        return then.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                || then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR);
    }
}
