package app.net.api;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Map;

import o0O00000.o0oooO0_2;
import o0O00000.ooooOO0O.oOO0OO0.oo0oOOoO_2;

import org.json.JSONException;

import retrofit2.HttpException;

public final class ErrorMapper {

    /** 把异常映射为 errCode Map。 */
    public static Map<String, String> toErrorMap(Throwable throwable) {
        oo0oOOoO_2.oOo0000(throwable, "throwable");
        // HTTP errors report the raw status code, e.g. "404".
        if (throwable instanceof HttpException) {
            return oO0OOo0O.oOo0000.o00o000O.oOOoo0o(o0oooO0_2.oOOoo0o("errCode",
                    String.valueOf(((HttpException) throwable).code())));
        }
        // JSON and parse failures share code 30002.
        if (throwable instanceof JsonParseException) {
            return oO0OOo0O.oOo0000.o00o000O.oOOoo0o(o0oooO0_2.oOOoo0o("errCode", "30002"));
        }
        if (throwable instanceof JSONException) {
            return oO0OOo0O.oOo0000.o00o000O.oOOoo0o(o0oooO0_2.oOOoo0o("errCode", "30002"));
        }
        if (throwable instanceof ParseException) {
            return oO0OOo0O.oOo0000.o00o000O.oOOoo0o(o0oooO0_2.oOOoo0o("errCode", "30002"));
        }
        // Connection and host-lookup failures share code 20002.
        if (throwable instanceof ConnectException) {
            return oO0OOo0O.oOo0000.o00o000O.oOOoo0o(o0oooO0_2.oOOoo0o("errCode", "20002"));
        }
        if (throwable instanceof UnknownHostException) {
            return oO0OOo0O.oOo0000.o00o000O.oOOoo0o(o0oooO0_2.oOOoo0o("errCode", "20002"));
        }
        // Server-side errors get an "mc_" prefix, e.g. code 5 gives "mc_5", so they cannot collide
        // with the numeric codes.
        if (throwable instanceof ApiException) {
            return oO0OOo0O.oOo0000.o00o000O.oOOoo0o(o0oooO0_2.oOOoo0o("errCode", "mc_" + ((ApiException) throwable).getCode()));
        }
        // Any other throwable maps to -100.
        return oO0OOo0O.oOo0000.o00o000O.oOOoo0o(o0oooO0_2.oOOoo0o("errCode", "-100"));
    }

    /** 直接用给定 code 作为 errCode。 */
    public static Map<String, String> ofCode(String code) {
        oo0oOOoO_2.oOo0000(code, "code");
        return oO0OOo0O.oOo0000.o00o000O.oOOoo0o(o0oooO0_2.oOOoo0o("errCode", code));
    }
}
