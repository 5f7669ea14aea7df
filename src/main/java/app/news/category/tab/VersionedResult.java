/*
 * Gson model pairing a payload under the JSON key "res" with a version string that stays empty
 * when the key is absent.
 */
package app.news.category.tab;

import com.google.gson.annotations.SerializedName;

public final class VersionedResult<T> {
    @SerializedName(value="res")
    private T result;
    @SerializedName(value="version")
    private String version = "";

    public final T getResult() {
        return this.result;
    }
}
