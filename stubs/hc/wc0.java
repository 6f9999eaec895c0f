// Stands in for an AdMob internal dependency-injection module (renamed, not served here) that
// ComponentBuilder takes in; it holds nothing.
package hc;

public class wc0 {
}
