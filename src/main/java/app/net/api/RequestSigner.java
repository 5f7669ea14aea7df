package app.net.api;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;
import app.runtime.AppEnv;
import app.runtime.SdkManager;

import o0O00000.o0oooO0_2;
import o0O00000.oo0oOOoO_2;
import o0O00000.ooOooOoo.O000O0O0_2;
import o0O00000.ooOooOoo.oOO0o0O0_2;

public final class RequestSigner {
    public static final RequestSigner INSTANCE = new RequestSigner();

    /**
     * 公共参数：appid/prjid/platform/timestamp/cha/imei/oaid/lsn。
     * 返回新的可变 list，调用方会继续 add。
     */
    public List<oo0oOOoO_2<String, String>> deviceParams() {
        SdkManager sdk = SdkManager.INSTANCE;
        return o0O00000.ooOooOoo.oo0oOOoO_2.o000Oo0O(
                o0oooO0_2.oOOoo0o("appid", sdk.getAppId()),
                o0oooO0_2.oOOoo0o("prjid", sdk.getAppKey()),
                o0oooO0_2.oOOoo0o("platform", "android"),
                o0oooO0_2.oOOoo0o("timestamp", String.valueOf(System.currentTimeMillis())),
                o0oooO0_2.oOOoo0o("cha", sdk.getChannel()),
                o0oooO0_2.oOOoo0o("imei", sdk.getDeviceId()),
                o0oooO0_2.oOOoo0o("oaid", sdk.getSdkPlatform()),
                o0oooO0_2.oOOoo0o("lsn", sdk.getVersionCode())
        );
    }

    /**
     * With skipEmptyAndDebug, pairs with null or empty values and the isDebug pair are dropped, so
     * they never enter the signature source. Output is "k1=v1&k2=v2" in list order.
     */
    public String joinParams(List<oo0oOOoO_2<String, String>> pairs, boolean skipEmptyAndDebug) {
        List<oo0oOOoO_2<String, String>> filtered = pairs;
        if (skipEmptyAndDebug) {
            List<oo0oOOoO_2<String, String>> kept = new ArrayList<>(pairs.size());
            for (oo0oOOoO_2<String, String> p : pairs) {
                if (p.oOO0OO0() == null || p.oOO0OO0().length() == 0) continue;
                if (o0O00000.ooooOO0O.oOO0OO0.oo0oOOoO_2.o00o000O(p.oOOOo0o0(), "isDebug")) continue;
                kept.add(p);
            }
            filtered = kept;
        }
        // Joined with "&" only, no prefix or suffix; each pair goes through PairFormatter.
        return O000O0O0_2.o0oO0O0O(filtered, "&", null, null, 0, null, PairFormatter.INSTANCE, 30, null);
    }

    /**
     * 参数按 key 排序后签名，sign 原地追加到调用方传入的列表，返回最终参数串编码后的结果。
     */
    public String sign(List<oo0oOOoO_2<String, String>> pairs) {
        // Mutates the caller's list: it is sorted, then "sign" is appended, so the list must be
        // mutable and not reused for another signature.
        o0O00000.ooooOO0O.oOO0OO0.oo0oOOoO_2.oOo0000(pairs, "pairs");

        // Sort by key so the signature does not depend on insertion order; null pairs go last.
        oOO0o0O0_2.oO0oOO0O(pairs, new KeyComparator());

        // Signature source is the filtered sorted string plus "&key=" and the SDK version, e.g.
        // "appid=1&cha=x&key=3".
        String signSrc = joinParams(pairs, true) + "&key=" + SdkManager.INSTANCE.getSdkVersion();

        o0oo00oo.oO0OOo0O_2.oOOoo0o signer = o0oo00oo.oO0OOo0O_2.oo0oOOoO;
        String md5Hex = signer.oOO0OO0(signSrc).oO0oOOoo().oO0oooOo();
        // "sign" is appended after sorting, so it ends up last in the final string.
        pairs.add(o0oooO0_2.oOOoo0o("sign", md5Hex));

        // The final string keeps empty values and isDebug, unlike the signed source.
        String finalParams = joinParams(pairs, false);
        getLogger().log("final: " + finalParams);
        return signer.oOO0OO0(finalParams).o00o000O();
    }

    public List<oo0oOOoO_2<String, String>> buildParams() {
        // isDebug is sent as "1" or "0" but excluded from the signature by joinParams.
        String isDebug = AppEnv.INSTANCE.isDebug() ? "1" : "0";
        List<oo0oOOoO_2<String, String>> list = deviceParams();
        list.add(o0oooO0_2.oOOoo0o("isDebug", isDebug));
        return list;
    }

    public Logger.TagLogger getLogger() {
        Logger.TagLogger scoped = Logger.scoped("apis");
        o0O00000.ooooOO0O.oOO0OO0.oo0oOOoO_2.o0oOo0(scoped, "VLog.scoped(\"apis\")");
        return scoped;
    }
}
