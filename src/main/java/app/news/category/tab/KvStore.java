/*
 * String key-value contract: get signals an absent or unreadable key with NoSuchElementException
 * instead of returning null.
 */
package app.news.category.tab;

import java.util.NoSuchElementException;

public interface KvStore {
    public String get(String key) throws NoSuchElementException;

    public void put(String key, String value);
}
