// Stands in for the AdMob internal component (renamed, not served here) that ComponentBuilder builds.
package hc;

public interface km0 {
}
