/*
 * Observable holder for a VersionedResult of T, adding no members beyond its base.
 */
package app.news.category.tab;

public final class ResultHolder<T> extends ObservableValue<VersionedResult<T>> {
}
