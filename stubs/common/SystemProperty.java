// Stand-in for an SDK's system property keys.
package common;

public enum SystemProperty {
    OS_ARCH("os.arch");

    private final String key;

    SystemProperty(String key) {
        this.key = key;
    }

    public String value() {
        return System.getProperty(key);
    }
}
