// Stand-in for the transition library's captured values of a view.
package app.transition;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TransitionInput {
    public View view;
    public final Map<String, Object> values = new HashMap<>();
}
