// Stands in for a renamed library store (not served here) with an index that can be cleared.
package app.store;

import java.util.HashMap;
import java.util.Map;

public class Store {
    public final Map<Object, Object> index = new HashMap<>();
}
