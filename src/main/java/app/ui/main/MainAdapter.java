/*
 * Binds MainItem entries to main menu cards showing a count, title and icon, with a red badge only
 * on the intruder card when the stored preference was_attempt_to_intrude is true. Each bind
 * attaches a new CategoryOrSaveContactClickListener with kind 0 for taps and an
 * ItemLongClickListener for long presses. Both read the public listener field only when the event
 * occurs, so it can be set or replaced after binding. The items list starts empty and is replaced
 * by the owner.
 */
package app.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;

import java.util.List;

import model.FileCategory;
import checks.ArgChecker;
import kotlin.collections.CollectionsKt;
import model.MainItem;

public final class MainAdapter extends RecyclerView.Adapter {
    /**
     * May be null; taps and long presses then do nothing beyond being consumed for the intruder
     * card.
     */
    public MainNavigationListener listener;
    public List<MainItem> items = CollectionsKt.emptyList();

    /**
     * Looks up the five child views of item_main once per holder, so binds do not repeat
     * findViewById; each result is cast to its widget type.
     */
    public static final class MainViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardRoot;
        public final TextView countView;
        public final ImageView iconView;
        public final ImageView redBadgeView;
        public final TextView titleView;

        public MainViewHolder(View view) {
            super(view);
            View card = view.findViewById(R.id.cv_main_root);
            ArgChecker.checkExpression(card, "itemView.findViewById(R.id.cv_main_root)");
            this.cardRoot = (CardView) card;
            View count = view.findViewById(R.id.tv_count);
            ArgChecker.checkExpression(count, "itemView.findViewById(R.id.tv_count)");
            this.countView = (TextView) count;
            View title = view.findViewById(R.id.tv_title);
            ArgChecker.checkExpression(title, "itemView.findViewById(R.id.tv_title)");
            this.titleView = (TextView) title;
            View icon = view.findViewById(R.id.iv_icon);
            ArgChecker.checkExpression(icon, "itemView.findViewById(R.id.iv_icon)");
            this.iconView = (ImageView) icon;
            View badge = view.findViewById(R.id.ivRedBadge);
            ArgChecker.checkExpression(badge, "itemView.findViewById(R.id.ivRedBadge)");
            this.redBadgeView = (ImageView) badge;
        }

    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MainViewHolder holder = (MainViewHolder) viewHolder;
        ArgChecker.checkParameter(holder, "holder");
        MainItem mainItem = this.items.get(position);
        ArgChecker.checkParameter(mainItem, "item");
        // String.valueOf is needed because setText with an int looks up a string resource; e.g. 5
        // becomes the text "5".
        holder.countView.setText(String.valueOf(mainItem.numOfItems));
        holder.titleView.setText(mainItem.title);
        // iconRes is a drawable resource id; passing a null theme loads it without theme
        // attributes.
        holder.iconView.setImageDrawable(ResourcesCompat.getDrawable(holder.itemView.getResources(), mainItem.iconRes, null));
        holder.cardRoot.setOnLongClickListener(new ItemLongClickListener(mainItem, this));
        // The preference is read at bind time, so a changed value shows only after the row is
        // rebound.
        boolean showBadge = mainItem.category == FileCategory.INTRUDER && App.getPreferences().getBoolean("was_attempt_to_intrude", false);
        // Set on every bind so a reused holder never keeps a stale badge.
        holder.redBadgeView.setVisibility(showBadge ? View.VISIBLE : View.GONE);
        holder.cardRoot.setOnClickListener(new CategoryOrSaveContactClickListener(mainItem, this, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ArgChecker.checkParameter(viewGroup, "parent");
        // attachToRoot is false so RecyclerView adds the view itself, while the parent still
        // supplies layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main, viewGroup, false);
        ArgChecker.checkExpression(inflate, "view");
        return new MainViewHolder(inflate);
    }
}
