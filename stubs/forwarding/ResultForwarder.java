// Stands in for androidx.fragment's lifecycle-aware result listener (package-private there): the
// fragment result listener it forwards to.
package forwarding;

import androidx.fragment.app.FragmentResultListener;

public class ResultForwarder {
    public final FragmentResultListener listener;

    public ResultForwarder(FragmentResultListener listener) {
        this.listener = listener;
    }
}
