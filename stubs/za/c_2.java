// Stands in for an AdMob internal engine callback (renamed, not served here); declares no method.
package za;

public interface c_2 {
}
