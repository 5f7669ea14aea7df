package app.news.category.tab;

/** The feed page graph: fills a page's module and listener. */
public abstract class SummaryBinding {
    /**
     * Fills the given target's members; each subclass decides what a page receives.
     */
    public abstract void injectMembers(InjectTarget target);
}
