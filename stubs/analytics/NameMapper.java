// Stand-in for an analytics SDK's event/parameter name mapper.
package analytics;

public final class NameMapper {
    private NameMapper() {
    }

    // The name at the same index of to[] when name is in from[], else null.
    public static String map(String name, String[] from, String[] to) {
        int count = Math.min(from.length, to.length);
        for (int index = 0; index < count; index++) {
            if (from[index].equals(name)) {
                return to[index];
            }
        }
        return null;
    }
}
