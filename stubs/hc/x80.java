// Stands in for the Google Mobile Ads SDK's internal component (obfuscated hc.x80) that the tree's
// holders and builders are given; the app's code only passes it along.
package hc;

public class x80 {
}
