/*
 * Holds five named int constants: three open__ values in one consecutive run and two consecutive
 * tab__ values.
 */
package app.feature.ui;

public final class IconIds {
    public static final int open__icon_cunchu = 2131689479;
    public static final int open__icon_map = 2131689480;
    public static final int open__icon_sheb = 2131689481;
    public static final int tab__ic_03 = 2131689500;
    public static final int tab__ic_04 = 2131689501;
}
