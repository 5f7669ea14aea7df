/*
 * Abstract base for category tabs that adds nothing to CateTab.
 */
package app.news.category.tab;

public abstract class BaseCateTab implements CateTab {
}
