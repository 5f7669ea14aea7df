package app.news.category.tab;

/** A category tab. */
public interface CateTab {
}
