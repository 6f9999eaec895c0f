// Stands in for a renamed provider interface MediaUtils implements.
package hc;

public interface Provider {
}
