/*
 * An immutable row value. KvLiteDb keeps text in text1 and numbers in int2, and carries int1 and
 * createdAt over unchanged when it rewrites a row.
 */
package app.cache.kv;

/**
 * One row of the kvlite table: a key, its text and two numbers, and when it was created and last
 * updated.
 */
public final class KvEntity {
    public final String keys;
    public final String text1;
    public final int int1;
    public final long int2;
    public final long createdAt;
    /**
     * Set to the write time on every KvLiteDb write, and reported by KvStore as an entry's time.
     */
    public final long updateAt;

    public KvEntity(String keys, String text1, int int1, long int2, long createdAt,
            long updateAt) {
        this.keys = keys;
        this.text1 = text1;
        this.int1 = int1;
        this.int2 = int2;
        this.createdAt = createdAt;
        this.updateAt = updateAt;
    }

    public String getKeys() {
        return keys;
    }

    public String getText1() {
        return text1;
    }

    public int getInt1() {
        return int1;
    }

    public long getInt2() {
        return int2;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdateAt() {
        return updateAt;
    }
}
