package adsinternal;

import java.util.List;

/**
 * Stand-in for an ads SDK's pair of entry lists (obfuscated).
 */
public class ListBundle {

    public final List<ListEntry> first;
    public final List<ListEntry> second;

    public ListBundle(List<ListEntry> first, List<ListEntry> second) {
        this.first = first;
        this.second = second;
    }
}
