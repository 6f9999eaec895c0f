package com.zipoapps.premiumhelper.ui.rate;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solvobex.calculator.photo.vault.R;

import app.ratebar.RateBarDialogStyle;
import app.ratebar.RateSmileDrawables;
import app.ratebar.RatingClickListener;
import app.ui.listeners.RootRateClickListener;

import config.AppConfiguration;

import java.util.ArrayList;
import java.util.List;

import premium.PremiumManager;

/**
 * Stand-in for the PremiumHelper SDK's rate dialog: a bottom sheet with a row of five rating
 * items drawn by the app's smile drawables in the configured style, and a rate button enabled once
 * a rating is picked. Four or five stars rate the app through the app's rate listener; fewer open
 * an e-mail to the configured support address. The members with one-letter names keep the names
 * the app's code uses.
 */
public class RateBarDialog extends BottomSheetDialogFragment {

    public enum Mode {
        NONE,
        VALIDATE_INTENT,
        ALL
    }

    /** The drawables of the rating items: the image of each and the background of one. */
    public interface a_2 {
        int a(int rating);

        Drawable b(int color);
    }

    /** Decides whether the item at position is marked when the item at selected is picked. */
    public interface b_2 {
        boolean a(int position, int selected);
    }

    /** Marks only the picked item, as the smiles rating does. */
    public static final class SingleRatingMarker implements b_2 {
        @Override
        public boolean a(int position, int selected) {
            return position == selected;
        }
    }

    /** Hears the value of the rating picked. */
    public interface RatingListener {
        void a(int rating);
    }

    /** One rating item: its value a (1 to 5) and whether it is marked (d). */
    public static final class RatingItem {
        public final int a;
        public boolean d;

        public RatingItem(int a) {
            this.a = a;
        }
    }

    /** The rating items' adapter: a hears the pick, b holds the items, c is the picked position. */
    public static class e_2 extends RecyclerView.Adapter<e_2.Holder> {
        public final RatingListener a;
        public final List<RatingItem> b = new ArrayList<>();
        public int c = -1;
        private final a_2 drawables;
        private final int buttonColor;

        public e_2(RatingListener listener, a_2 drawables, int buttonColor) {
            this.a = listener;
            this.drawables = drawables;
            this.buttonColor = buttonColor;
            for (int value = 1; value <= 5; value++) {
                b.add(new RatingItem(value));
            }
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final ImageView image;

            Holder(ImageView image) {
                super(image);
                this.image = image;
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder((ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rate_bar, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.image.setImageResource(drawables.a(position));
            holder.image.setBackground(drawables.b(buttonColor));
            holder.image.setSelected(b.get(position).d);
            holder.image.setOnClickListener(new RatingClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return b.size();
        }
    }

    public static final int H0 = 0;

    /** Set once the user rated from this dialog. */
    public boolean s0;
    public String resultAction;
    public int resultRating;
    private e_2 adapter;
    private Button rateButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate_bar, container, false);
        RateBarDialogStyle style = U0();
        rateButton = view.findViewById(R.id.rate_button);
        rateButton.setEnabled(false);
        // Grey while disabled (the smiles' disabled colour), so its dark label stays readable.
        int disabledColor = style.disabledButtonColor != null ? style.disabledButtonColor : R.color.rate_us_cta_btn_disabled;
        ViewCompat.setBackgroundTintList(rateButton, new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}},
                new int[]{ContextCompat.getColor(requireContext(), disabledColor), ContextCompat.getColor(requireContext(), style.buttonColor)}));
        adapter = new e_2(rating -> rateButton.setEnabled(true), new RateSmileDrawables(this), style.buttonColor);
        View.OnClickListener rateListener = new RootRateClickListener(this, 1);
        rateButton.setOnClickListener(button -> {
            int rating = adapter.b.get(adapter.c).a;
            if (rating >= 4) {
                rateListener.onClick(button);
            } else {
                sendFeedback(rating);
            }
        });
        RecyclerView items = view.findViewById(R.id.rate_bar_items);
        items.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        items.setAdapter(adapter);
        return view;
    }

    private void sendFeedback(int rating) {
        String supportEmail = PremiumManager.companion.getInstance().configuration.get(AppConfiguration.SUPPORT_EMAIL);
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail)));
        V0("feedback", rating);
        dismissAllowingStateLoss();
    }

    /** The dialog's style as App configured it. */
    public RateBarDialogStyle U0() {
        return PremiumManager.companion.getInstance().configuration.configuration.n;
    }

    /** Keeps how the dialog ended: the action taken and the rating given. */
    public void V0(String action, int rating) {
        resultAction = action;
        resultRating = rating;
    }
}
