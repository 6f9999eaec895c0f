// Stands in for an AdMob internal module (renamed, not served here) that ComponentBuilder.b0() makes
// afresh for each component; it holds nothing.
package hc;

public class wj_2 {
}
