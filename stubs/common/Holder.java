// Stand-in for an SDK's boxed int holder.
package common;

public final class Holder {
    public final int value;

    public Holder(int value) {
        this.value = value;
    }
}
