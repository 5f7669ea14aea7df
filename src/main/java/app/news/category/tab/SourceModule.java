/*
 * Plain holder of the values the page builds in onCreate. getContext and provideString serve the
 * SourceContext contract. provideSource, which is outside that contract, returns the app id;
 * InjectTarget passes an empty string there when the argument is absent.
 */
package app.news.category.tab;

import android.content.Context;

/** Context module of one feed page: its context, category id and the feed SDK's app id. */
public final class SourceModule implements SourceContext {
    public final Context context;
    public final String tabCate;
    public final String appId;

    public SourceModule(Context context, String tabCate, String appId) {
        this.context = context;
        this.tabCate = tabCate;
        this.appId = appId;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String provideString() {
        return tabCate;
    }

    public String provideSource() {
        return appId;
    }
}
