package app.runtime;

/**
 * State code constants.
 */
public class StateCodes {

    /**
     * State code A.
     */
    public static final int CODE_A = 9;

    /**
     * State code B.
     */
    public static final int CODE_B = 16;

    /**
     * State code C.
     */
    public static final int CODE_C = 15;

    /**
     * State code D.
     */
    public static final int CODE_D = 0;
}
