// Stands in for the AdMob internal source (renamed, not served here) of the web-view state that
// ComponentBuilder's third form keeps.
package hc;

public interface xn1 {
}
