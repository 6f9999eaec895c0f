/*
 * Bottom sheet asking the user to confirm a new launcher icon. The icon's drawable ID goes into
 * the fragment arguments under "icon_id" and is read back in onCreate, so it survives the sheet
 * being recreated through the empty constructor. onCreateView checks six required children and
 * keeps them in a CardBinding. onViewCreated previews the icon, wires the set button to
 * SetIconOrSaveLocationClickListener, which saves the choice, and wires the close image to its own
 * listener.
 */
package app.ui.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.solvobex.calculator.photo.vault.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.listeners.BackOrToggleClickListener;

import bindings.ViewBindings;

import checks.ArgChecker;

import ui.binding.CardBinding;

public final class AppIconConfirmSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_ICON = 0;
    /**
     * Set in onCreateView, and read in onViewCreated, which throws if it is still null.
     */
    public CardBinding binding;
    /**
     * Drawable resource ID of the icon to confirm, for example one of the values in
     * AppIcons.icons.
     */
    public int iconId;

    public AppIconConfirmSheet(int iconId) {
        this.iconId = iconId;
        // Storing the ID in arguments lets onCreate restore it even when the system builds the
        // sheet without this constructor.
        Bundle arguments = new Bundle();
        arguments.putInt("icon_id", iconId);
        setArguments(arguments);
    }

    /** The system recreates the sheet (after a rotation, say) through this constructor. */
    public AppIconConfirmSheet() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This overwrites the constructor's value with the saved argument. requireArguments throws
        // IllegalStateException if the sheet was built with no arguments at all.
        this.iconId = requireArguments().getInt("icon_id");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ArgChecker.checkParameter(layoutInflater, "inflater");
        // Unlike the fingerprint sheet, this inflates against the container without attaching, so
        // the root's layout parameters are resolved.
        View inflate = layoutInflater.inflate(R.layout.bottomsheet_app_icon_confirmation, viewGroup, false);
        // missingId always holds the ID being looked up, so the exception below names the first missing
        // child.
        int missingId = R.id.btn_set;
        Button setButton = ViewBindings.findChildViewById(inflate, R.id.btn_set);
        if (setButton != null) {
            missingId = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(inflate, R.id.card_view);
            if (cardView != null) {
                missingId = R.id.iv_close;
                ImageView closeImage = ViewBindings.findChildViewById(inflate, R.id.iv_close);
                if (closeImage != null) {
                    missingId = R.id.iv_icon;
                    ImageView iconImage = ViewBindings.findChildViewById(inflate, R.id.iv_icon);
                    if (iconImage != null) {
                        missingId = R.id.tv_desc;
                        TextView descriptionText = ViewBindings.findChildViewById(inflate, R.id.tv_desc);
                        if (descriptionText != null) {
                            missingId = R.id.tv_title;
                            TextView titleText = ViewBindings.findChildViewById(inflate, R.id.tv_title);
                            if (titleText != null) {
                                // The layout's root must be a ConstraintLayout, otherwise this
                                // cast throws ClassCastException.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new CardBinding(constraintLayout, setButton, cardView, closeImage, iconImage, descriptionText, titleText);
                                ArgChecker.checkExpression(constraintLayout, "binding.root");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Example: if btn_set and card_view are found but iv_close is not, the message names the
        // iv_close resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ArgChecker.checkParameter(view, "view");
        CardBinding cardBinding = this.binding;
        if (cardBinding != null) {
            // iconId serves both as the preview drawable here and as the value SetIconOrSaveLocationClickListener
            // matches against AppIcons.icons.
            cardBinding.iconImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), this.iconId));
            // Type 0 makes SetIconOrSaveLocationClickListener save iconId and switch the launcher aliases. Nothing
            // changes until this button is pressed.
            cardBinding.setButton.setOnClickListener(new SetIconOrSaveLocationClickListener(this, 0));
            // The close image gets a listener constructed with this sheet and type 1.
            cardBinding.closeImage.setOnClickListener(new BackOrToggleClickListener(this, 1));
            return;
        }
        // The path ends here if binding is still null, and throw null raises a
        // NullPointerException should throwUninitialized return.
        ArgChecker.throwUninitialized("binding");
        throw null;
    }
}
