// Stand-in for an SDK's factory interface.
package common;

public interface Factory {
    Object create();
}
