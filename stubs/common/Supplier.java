// Stand-in for an SDK's supplier interface.
package common;

public interface Supplier {
    Object supply();
}
