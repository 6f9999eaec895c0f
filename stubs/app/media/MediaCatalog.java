// Stands in for a renamed library type (not served here) whose sections hand out a list.
package app.media;

import java.util.List;

public final class MediaCatalog {

    public static final class Section {

        public interface ListSupplier {
            List getList();
        }
    }
}
