// Stands in for the AdMob internal callback (renamed, not served here) that ComponentBuilder's
// web-view form keeps.
package hc;

public interface ik1 {
}
