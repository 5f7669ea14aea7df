/*
 * Gives the page graph the page's context and, through provideString, its category id.
 */
package app.news.category.tab;

import android.content.Context;

/** The page graph's context module: the context and the category the page loads. */
public interface SourceContext {
    Context getContext();

    String provideString();
}
