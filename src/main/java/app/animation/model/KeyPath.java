/*
 * Matches a list of layer or content names against a pattern in which "*" stands for one name and
 * "**" for any run of names. Callers pass the current name and a depth index i. Copying methods
 * return a new KeyPath, so one path can be shared by several branches. resolve attaches the
 * element found at the end of a match.
 */
package app.animation.model;

import text.TextBuilders;

import com.airbnb.lottie.model.KeyPathElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import text.StringBuilders;

public class KeyPath {
    public final List<String> keys;
    public KeyPathElement resolved;

    /**
     * Returns 0, 1 or 2. It gives 0 for a container, for a trailing "**", or for a "**" that does
     * not consume the name. It gives 1 for an ordinary entry. It gives 2 when the name equals the
     * entry after a "**", which consumes both; for example, keys ["**","c"], key "c", i 0 gives 2.
     */
    public int nextMatchType(String key, int i) {
        if ("__container".equals(key)) {
            return 0;
        }
        if (!this.keys.get(i).equals("**")) {
            return 1;
        }
        if (i == this.keys.size() - 1) {
            return 0;
        }
        return this.keys.get(i + 1).equals(key) ? 2 : 0;
    }

    public boolean matches(String key, int i) {
        // Container layers always match.
        if ("__container".equals(key)) {
            return true;
        }
        if (i >= this.keys.size()) {
            return false;
        }
        return this.keys.get(i).equals(key) || this.keys.get(i).equals("**") || this.keys.get(i).equals("*");
    }

    /**
     * Copies the keys into a new ArrayList, so addKey can grow the copy even when the source list
     * came from Arrays.asList.
     */
    public KeyPath(KeyPath keyPath) {
        this.keys = new ArrayList(keyPath.keys);
        this.resolved = keyPath.resolved;
    }

    /**
     * Arrays.asList is fixed-size, so this path must be extended through addKey, never through
     * keys.add.
     */
    public KeyPath(String... keys) {
        this.keys = Arrays.asList(keys);
    }

    public KeyPath addKey(String key) {
        KeyPath keyPath = new KeyPath(this);
        keyPath.keys.add(key);
        return keyPath;
    }

    /**
     * Needs at least one key; an empty list throws IndexOutOfBoundsException.
     */
    public final boolean endsWithGlobstar() {
        List<String> list = this.keys;
        return list.get(list.size() - 1).equals("**");
    }

    /**
     * True only when the name at depth i completes the pattern. For keys ["a","**"], i 0 and "a",
     * it is true because only a trailing "**" remains. For keys ["**","c","d"], i 0 and "x", it is
     * false because more than one entry follows.
     */
    public boolean matchesWithSkip(String key, int i) {
        if (i >= this.keys.size()) {
            return false;
        }
        boolean isLast = i == this.keys.size() - 1;
        String current = this.keys.get(i);
        if (!current.equals("**")) {
            boolean keyMatches = current.equals(key) || current.equals("*");
            return (isLast || (i == this.keys.size() - 2 && endsWithGlobstar())) && keyMatches;
        }
        if (!isLast && this.keys.get(i + 1).equals(key)) {
            return i == this.keys.size() - 2 || (i == this.keys.size() - 3 && endsWithGlobstar());
        }
        if (isLast) {
            return true;
        }
        int next = i + 1;
        if (next < this.keys.size() - 1) {
            return false;
        }
        return this.keys.get(next).equals(key);
    }

    /**
     * The search goes deeper while entries remain after i, at a "**", or through a container.
     */
    public boolean shouldPropagate(String key, int i) {
        return "__container".equals(key) || i < this.keys.size() - 1 || this.keys.get(i).equals("**");
    }

    public KeyPath resolve(KeyPathElement element) {
        KeyPath keyPath = new KeyPath(this);
        keyPath.resolved = element;
        return keyPath;
    }

    @Override
    public String toString() {
        StringBuilder builder = TextBuilders.start("KeyPath{keys=");
        builder.append(this.keys);
        builder.append(",resolved=");
        return StringBuilders.finish(builder, this.resolved != null, '}');
    }
}
