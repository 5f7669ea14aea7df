/*
 * Builds and signs the common request query. buildParams returns the device parameters plus an
 * isDebug flag. sign then sorts that list by key, MD5-hashes the joined non-empty, non-debug pairs
 * with a key suffix, appends the hex digest as sign, and returns the Base64 of the full joined
 * list. The caller's list must be mutable because sign reorders and extends it in place.
 */
package app.net.api;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;
import app.runtime.AppEnv;
import app.runtime.SdkManager;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

public final class RequestSigner {
    public static final RequestSigner INSTANCE = new RequestSigner();

    /**
     * 公共参数：appid/prjid/platform/timestamp/cha/imei/oaid/lsn。
     * 返回新的可变 list，调用方会继续 add。
     */
    public List<Pair<String, String>> deviceParams() {
        SdkManager sdk = SdkManager.INSTANCE;
        return CollectionsKt.mutableListOf(
                TuplesKt.to("appid", sdk.getAppId()),
                TuplesKt.to("prjid", sdk.getAppKey()),
                TuplesKt.to("platform", "android"),
                TuplesKt.to("timestamp", String.valueOf(System.currentTimeMillis())),
                TuplesKt.to("cha", sdk.getChannel()),
                TuplesKt.to("imei", sdk.getDeviceId()),
                TuplesKt.to("oaid", sdk.getSdkPlatform()),
                TuplesKt.to("lsn", sdk.getVersionCode())
        );
    }

    public String joinParams(List<Pair<String, String>> pairs, boolean skipEmptyAndDebug) {
        List<Pair<String, String>> filtered = pairs;
        if (skipEmptyAndDebug) {
            List<Pair<String, String>> kept = new ArrayList<>(pairs.size());
            for (Pair<String, String> p : pairs) {
                // Pairs with null or empty values are dropped from the signed string, so a cha
                // pair with no channel does not affect the digest.
                if (p.getSecond() == null || p.getSecond().length() == 0) continue;
                if (Intrinsics.areEqual(p.getFirst(), "isDebug")) continue;
                kept.add(p);
            }
            filtered = kept;
        }
        // A limit of -1 means no truncation, so the ... marker never appears. An empty list yields
        // an empty string.
        return CollectionsKt.joinToString(filtered, "&", "", "", -1, "...", PairFormatter.INSTANCE);
    }

    /**
     * 参数按 key 排序后签名，sign 原地追加到调用方传入的列表，返回最终参数串编码后的结果。
     */
    public String sign(List<Pair<String, String>> pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");

        // Sorting first makes the digest independent of insertion order. Because sign is appended
        // after sorting, it always comes last in the final string.
        CollectionsKt.sortWith(pairs, new KeyComparator());

        // For pairs appid=1, cha= and isDebug=0, the source is appid=1&key= followed by the SDK
        // version.
        String signSrc = joinParams(pairs, true) + "&key=" + SdkManager.INSTANCE.getSdkVersion();

        ByteString.Companion signer = ByteString.Companion;
        String md5Hex = signer.encodeUtf8(signSrc).md5().hex();
        pairs.add(TuplesKt.to("sign", md5Hex));

        // Unlike the signed source, the final string keeps isDebug and any empty values.
        String finalParams = joinParams(pairs, false);
        getLogger().log("final: " + finalParams);
        return signer.encodeUtf8(finalParams).base64();
    }

    public List<Pair<String, String>> buildParams() {
        String isDebug = AppEnv.INSTANCE.isDebug() ? "1" : "0";
        List<Pair<String, String>> list = deviceParams();
        list.add(TuplesKt.to("isDebug", isDebug));
        return list;
    }

    public Logger.TagLogger getLogger() {
        Logger.TagLogger scoped = Logger.scoped("apis");
        Intrinsics.checkNotNullExpressionValue(scoped, "VLog.scoped(\"apis\")");
        return scoped;
    }
}
