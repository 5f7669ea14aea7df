package app.ui;

/** Data-binding variable ids of this module's layouts (what the data-binding compiler makes). */
public class BR {
    /**
     * Id 0 is the data-binding value that stands for all variables.
     */
    public static final int _all = 0;
    public static final int progressLayout = 1;
}
