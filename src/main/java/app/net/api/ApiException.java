package app.net.api;

import o0O00000.ooooOO0O.oOO0OO0.oo0oOOoO_2;

/**
 * Carries a numeric server code; ErrorMapper reports it as "mc_" plus the code.
 */
public final class ApiException extends IllegalStateException {
    public final int code;

    public ApiException(String message, int code, String respMsg) {
        super(message);
        // respMsg is checked for null but not kept; only message and code are kept.
        oo0oOOoO_2.oOo0000(respMsg, "respMsg");
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
