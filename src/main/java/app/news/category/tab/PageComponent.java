/*
 * Abstract graph whose injectMembers fills a page's injected fields.
 */
package app.news.category.tab;

/** The feed page graph: fills a page's module and listener. */
public abstract class PageComponent {
    public abstract void injectMembers(InjectTarget target);
}
