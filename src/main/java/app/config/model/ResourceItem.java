/*
 * Gson model for one resource entry; the initial values, empty strings and "0" for model, remain
 * when the JSON lacks a key, since Gson builds it through the no-arg constructor.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ResourceItem {
    @SerializedName("dpId")
    private String dpId = "";

    @SerializedName("taskid")
    private String taskId = "";

    @SerializedName("url")
    private String url = "";

    @SerializedName("model")
    private String model = "0";

    public final String getModel() {
        return model;
    }

    public final String getUrl() {
        return url;
    }

    public final String getTaskId() {
        return taskId;
    }

    public final String getDpId() {
        return dpId;
    }
}
