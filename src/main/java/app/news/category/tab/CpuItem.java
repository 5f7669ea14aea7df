package app.news.category.tab;

import java.util.List;

/** A raw item as a feed source delivers it. */
public class CpuItem {
    private List<String> imageUrls;
    private String title;
    private String source;
    private String time;
    private String type;
    private String url;

    /**
     * May be null. QihuFeedItem treats a null list as no pictures.
     */
    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The text getters give an empty string for a missing value, so binders never get null. The
     * plain getters still return null.
     */
    public CharSequence getTitleText() {
        return title == null ? "" : title;
    }

    public CharSequence getSourceText() {
        return source == null ? "" : source;
    }

    public CharSequence getTimeText() {
        return time == null ? "" : time;
    }
}
