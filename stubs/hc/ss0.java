// Stands in for an AdMob internal (renamed, not served here) that an engine callback keeps.
package hc;

public class ss0 {
}
