/*
 * Orders key-value pairs by key using String.compareTo, which is case-sensitive, so "Zeta" sorts
 * before "alpha". Null pairs sort after every non-null pair.
 */
package app.net.api;

import java.util.Comparator;

import kotlin.Pair;

public final class KeyComparator implements Comparator<Pair<? extends String, ? extends String>> {
    public KeyComparator() {}

    @Override
    public int compare(Pair<? extends String, ? extends String> l,
                       Pair<? extends String, ? extends String> r) {
        if (l == null && r == null) return 0;
        if (l == null) return 1;
        if (r == null) return -1;
        return l.getFirst().compareTo(r.getFirst());
    }
}
