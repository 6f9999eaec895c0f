package logging;

/**
 * Enum to represent different types of logs
 *
 */
public enum LogTarget {
    /**
     * Unknown target
     */
    UNKNOWN(""),
    /** App target **/
    APP("app"),
    /** Developer target **/
    DEVELOPER("developer");

    /**
     * Set once per constant; UNKNOWN's tag is empty, while APP and DEVELOPER use lowercase names.
     */
    private final String tag;

    LogTarget(String tag) {
        this.tag = tag;
    }

    /**
     * Get the log tag
     * @return the log tag
     */
    public final String getTag() {
        return this.tag;
    }
}
