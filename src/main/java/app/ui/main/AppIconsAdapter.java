/*
 * Shows a list of drawable resource ids as selectable icons and marks the one equal to
 * selectedIconId with a check view. Each bind attaches an IconClickListener to the row. A click
 * stores the new id through setSelectedIcon, which rebinds the list, and the choice reaches the
 * IconSelectionListener later through a delayed task. The icons list and the listener are public
 * fields set by the owner; icons starts empty, so nothing shows until it is replaced.
 */
package app.ui.main;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;

import java.util.List;

import bindings.ViewBindings;
import checks.ArgChecker;
import databinding.ItemAppIconBinding;
import kotlin.collections.CollectionsKt;

public final class AppIconsAdapter extends RecyclerView.Adapter {
    /**
     * Drawable resource id of the chosen icon; a row shows its check view only when its id equals
     * this value, and it is 0 until set.
     */
    public int selectedIconId;
    public List<Integer> icons = CollectionsKt.emptyList();
    /**
     * May be null, in which case the delayed task skips the callback.
     */
    public IconSelectionListener listener;

    public final class IconViewHolder extends RecyclerView.ViewHolder {
        public final ItemAppIconBinding binding;

        public IconViewHolder(ItemAppIconBinding itemAppIconBinding) {
            super(itemAppIconBinding.root);
            this.binding = itemAppIconBinding;
        }

    }

    /**
     * The log line shows the previous id, because it is built before the field is assigned;
     * notifyDataSetChanged then rebinds all rows, so the old check hides and the new one shows.
     */
    public final void setSelectedIcon(int iconId) {
        StringBuilder message = new StringBuilder("selectedIconId: ");
        message.append(this.selectedIconId);
        message.append(' ');
        Log.i("AppIconsAdapter", message.toString());
        this.selectedIconId = iconId;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.icons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IconViewHolder holder = (IconViewHolder) viewHolder;
        ArgChecker.checkParameter(holder, "holder");
        // The list entry is itself the drawable resource id loaded below and compared with
        // selectedIconId.
        int iconId = this.icons.get(position);
        Log.i("AppIconsAdapter", "bind: drawableId: " + iconId);
        ItemAppIconBinding itemAppIconBinding = holder.binding;
        itemAppIconBinding.iconView.setImageDrawable(ContextCompat.getDrawable(itemAppIconBinding.root.getContext(), iconId));
        // Set on every bind because holders are reused.
        itemAppIconBinding.checkView.setVisibility(iconId == this.selectedIconId ? View.VISIBLE : View.GONE);
        // A fresh listener per bind captures this row's id, so a recycled holder never reports the
        // id it showed before.
        itemAppIconBinding.root.setOnClickListener(new IconClickListener(this, iconId));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ArgChecker.checkParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_icon, viewGroup, false);
        // missingId is set to each view just before it is looked up, so after the nested checks it
        // names the first absent child; e.g. card_view found and iv_check absent leaves iv_check.
        int missingId = R.id.card_view;
        CardView cardView = ViewBindings.findChildViewById(view, R.id.card_view);
        if (cardView != null) {
            missingId = R.id.iv_check;
            ImageView checkView = ViewBindings.findChildViewById(view, R.id.iv_check);
            if (checkView != null) {
                missingId = R.id.iv_icon;
                ImageView iconView = ViewBindings.findChildViewById(view, R.id.iv_icon);
                if (iconView != null) {
                    // The cast requires the item_app_icon root to be a ConstraintLayout.
                    return new IconViewHolder(new ItemAppIconBinding((ConstraintLayout) view, cardView, checkView, iconView));
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
