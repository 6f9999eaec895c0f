// Stand-in for an analytics SDK's one-argument function interface.
package analytics;

public interface Provider {
    Object apply(Object value);
}
