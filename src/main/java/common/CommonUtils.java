package common;

/**
 * Small helpers the tree reaches through one name.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** The bundle key of a pack's value: the key, a colon, the pack name. */
    public static String bundleKey(String key, String packName) {
        return key + ":" + packName;
    }
}
