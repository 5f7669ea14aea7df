package app.camera.studio.feature.data;

/**
 * One effect template from the image server: its group key, order (sort, integer text), title,
 * pictures, template id, how many people use it and its tag.
 */
public class ImageItem {
    private String key;
    private String id;
    /**
     * Integer text as the server sends it; parse it before ordering, since as text "10" sorts
     * before "9".
     */
    private String sort;
    private String title;
    private String imageUrl;
    private String thumbnailUrl;
    private String templateId;
    private int useCount;
    private String tag;

    /**
     * Arguments follow the field order, with key first and id second; swapping two strings still
     * compiles.
     */
    public ImageItem(String key, String id, String sort, String title, String imageUrl,
                     String thumbnailUrl, String templateId, int useCount, String tag) {
        this.key = key;
        this.id = id;
        this.sort = sort;
        this.title = title;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.templateId = templateId;
        this.useCount = useCount;
        this.tag = tag;
    }

    public String getKey() { return key; }
    public String getId() { return id; }
    public String getSort() { return sort; }
    public String getTitle() { return title; }
    public String getImageUrl() { return imageUrl; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public String getTemplateId() { return templateId; }
    public int getUseCount() { return useCount; }
    public String getTag() { return tag; }
}
