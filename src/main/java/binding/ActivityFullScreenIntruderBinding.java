/*
 * Groups the intruder viewer's pager and its four buttons. inflate builds the layout detached from
 * any parent and looks each child up by id under the root. It then passes them to the constructor,
 * which only stores them.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.solvobex.calculator.photo.vault.R;

/**
 * The full-screen intruder viewer (layout activity_full_screen_intruder): the pager and its back,
 * info, share and delete buttons.
 */
public final class ActivityFullScreenIntruderBinding {
    public final ConstraintLayout root;
    public final ViewPager2 pager;
    public final ImageButton backButton;
    public final ImageButton infoButton;
    public final ImageButton shareButton;
    public final ImageButton deleteButton;

    public ActivityFullScreenIntruderBinding(ConstraintLayout root, ViewPager2 pager, ImageButton backButton, ImageButton infoButton, ImageButton shareButton, ImageButton deleteButton) {
        this.root = root;
        this.pager = pager;
        this.backButton = backButton;
        this.infoButton = infoButton;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
    }

    public static ActivityFullScreenIntruderBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's top view to be a ConstraintLayout; an id that is not
        // found gives null in that field rather than an error.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_full_screen_intruder, null, false);
        // The argument order must match the constructor: back, info, share, delete.
        return new ActivityFullScreenIntruderBinding(root, root.findViewById(R.id.pager), root.findViewById(R.id.ib_back), root.findViewById(R.id.ib_info), root.findViewById(R.id.ib_share), root.findViewById(R.id.ib_delete));
    }
}
