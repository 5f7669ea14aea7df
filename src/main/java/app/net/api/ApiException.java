/*
 * Unchecked exception carrying a numeric result code, which ErrorMapper turns into an errCode of
 * the form mc_<code>.
 */
package app.net.api;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends IllegalStateException {
    public final int code;

    public ApiException(String message, int code, String respMsg) {
        super(message);
        Intrinsics.checkNotNullParameter(respMsg, "respMsg");
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
