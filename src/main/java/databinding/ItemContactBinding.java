/*
 * Groups the views of one contact row: the name and number texts and the call and message buttons.
 * The caller finds each view and passes it to the public constructor, which stores it unchanged
 * and checks nothing.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one contacts row (layout item_contact); the root is also the row's layout.
 */
public final class ItemContactBinding {
    public final RelativeLayout root;
    public final ImageButton ibCall;
    public final ImageButton ibMessage;
    public final RelativeLayout itemLayout;
    public final TextView tvName;
    public final TextView tvNumber;

    public ItemContactBinding(RelativeLayout root, ImageButton ibCall, ImageButton ibMessage, RelativeLayout itemLayout, TextView tvName, TextView tvNumber) {
        this.root = root;
        this.ibCall = ibCall;
        this.ibMessage = ibMessage;
        this.itemLayout = itemLayout;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }
}
