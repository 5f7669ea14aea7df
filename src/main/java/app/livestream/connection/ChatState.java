/*
 * Holds a mutable sequence number, a counter and a tag list kept free of duplicates; all three
 * fields are also public, so callers can bypass the accessors.
 */
package app.livestream.connection;

import java.util.ArrayList;
import java.util.List;

public class ChatState {
    public int sequence;
    public int count;
    public final List<String> tags = new ArrayList<>();

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void incrementCount() {
        this.count++;
    }

    public int getCount() {
        return count;
    }

    public void addTag(String str) {
        // contains scans the list, so adding "a" twice leaves one "a" entry.
        if (!tags.contains(str)) {
            tags.add(str);
        }
    }

    public ChatState touch() {
        System.currentTimeMillis();
        return this;
    }

    public int getSequence() {
        return sequence;
    }
}
