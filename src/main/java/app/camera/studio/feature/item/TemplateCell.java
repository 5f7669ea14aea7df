/*
 * An immutable value built in one constructor call. The eleven arguments come in field order, so
 * swapping two strings such as imageUrl and thumbnailUrl still compiles silently.
 */
package app.camera.studio.feature.item;

/**
 * One cell of the template grid: the template's fields, its usage label and the cell size in px.
 */
public class TemplateCell {
    public final String id;
    public final String sort;
    public final String title;
    public final String imageUrl;
    public final String thumbnailUrl;
    public final String templateId;
    public final String usage;
    public final String tag;
    public final int width;
    public final int height;
    /**
     * Fixed at construction, so marking a different cell as selected means building new cells.
     */
    public final boolean selected;

    public TemplateCell(String id, String sort, String title, String imageUrl, String thumbnailUrl,
                             String templateId, String usage, String tag, int width, int height,
                             boolean selected) {
        this.id = id;
        this.sort = sort;
        this.title = title;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.templateId = templateId;
        this.usage = usage;
        this.tag = tag;
        this.width = width;
        this.height = height;
        this.selected = selected;
    }
}
