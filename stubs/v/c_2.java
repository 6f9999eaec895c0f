// Stands in for an AdMob internal module (obfuscated, not served here) that ComponentBuilder.b0()
// makes for each component; it holds nothing.
package v;

public class c_2 {
}
