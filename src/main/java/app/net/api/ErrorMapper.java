/*
 * Converts a failure into a one-entry map whose errCode key holds a string code. The throwable
 * type is checked in a fixed order, and anything unmatched falls back to -100. ofCode builds the
 * same map shape from a code the caller supplies.
 */
package app.net.api;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Map;

import androidx.collection.ArrayMapKt;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

import retrofit2.HttpException;

public final class ErrorMapper {

    /** 把异常映射为 errCode Map。 */
    public static Map<String, String> toErrorMap(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // HTTP failures report their status code, so a 404 response gives errCode "404".
        if (throwable instanceof HttpException) {
            return ArrayMapKt.arrayMapOf(TuplesKt.to("errCode",
                    String.valueOf(((HttpException) throwable).code())));
        }
        // All three parsing exception types share code 30002.
        if (throwable instanceof JsonParseException) {
            return ArrayMapKt.arrayMapOf(TuplesKt.to("errCode", "30002"));
        }
        if (throwable instanceof JSONException) {
            return ArrayMapKt.arrayMapOf(TuplesKt.to("errCode", "30002"));
        }
        if (throwable instanceof ParseException) {
            return ArrayMapKt.arrayMapOf(TuplesKt.to("errCode", "30002"));
        }
        // A refused connection and an unresolved host both map to 20002.
        if (throwable instanceof ConnectException) {
            return ArrayMapKt.arrayMapOf(TuplesKt.to("errCode", "20002"));
        }
        if (throwable instanceof UnknownHostException) {
            return ArrayMapKt.arrayMapOf(TuplesKt.to("errCode", "20002"));
        }
        // ApiException codes get an mc_ prefix, so code 7 becomes "mc_7", which keeps them apart
        // from HTTP status numbers.
        if (throwable instanceof ApiException) {
            return ArrayMapKt.arrayMapOf(TuplesKt.to("errCode", "mc_" + ((ApiException) throwable).getCode()));
        }
        return ArrayMapKt.arrayMapOf(TuplesKt.to("errCode", "-100"));
    }

    /** 直接用给定 code 作为 errCode。 */
    public static Map<String, String> ofCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        return ArrayMapKt.arrayMapOf(TuplesKt.to("errCode", code));
    }
}
