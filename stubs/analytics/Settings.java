// Stand-in for an analytics SDK's settings holder.
package analytics;

public class Settings {
}
