package app.config.model;

import app.json.serial.annotation.JsonName;

/**
 * Fields default to empty strings, and model to "0", when their keys are absent.
 */
public final class ResourceItem {
    @JsonName("dpId")
    private String dpId = "";

    @JsonName("taskid")
    private String taskId = "";

    @JsonName("url")
    private String url = "";

    @JsonName("model")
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
