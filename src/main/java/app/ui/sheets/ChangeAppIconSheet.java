/*
 * Bottom sheet listing the app icons in a three-column grid and routing taps to a confirmation
 * sheet. onCreateView inflates the layout and keeps the set button, list and title in a
 * ListScreenHolder. onViewCreated needs that binding: it wires the adapter, fills it from
 * AppIcons.icons and marks the icon stored in AppSettings.prefs. The sheet registers itself as the
 * adapter's IconSelectionListener. A tap on the stored icon is ignored, any other tap opens an
 * AppIconConfirmSheet, and nothing is saved here.
 */
package app.ui.sheets;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.listeners.PlusClickListener;
import app.ui.main.AppIconsAdapter;
import app.ui.main.IconSelectionListener;

import bindings.ViewBindings;

import checks.ArgChecker;

import kotlin.collections.CollectionsKt;

import prefs.PreferenceStore;

import settings.AppSettings;

import ui.binding.ListScreenHolder;

public final class ChangeAppIconSheet extends BottomSheetDialogFragment implements IconSelectionListener {
    /**
     * Single shared instance created when the class loads, so its adapter lives as long as the
     * class does and is reused on every show.
     */
    public static final ChangeAppIconSheet INSTANCE = new ChangeAppIconSheet();
    public final AppIconsAdapter adapter = new AppIconsAdapter();
    public ListScreenHolder binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ArgChecker.checkParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.bottomsheet_change_app_icon, viewGroup, false);
        // missingId always holds the ID being looked up, so the exception below names the first missing
        // child.
        int missingId = R.id.btn_set;
        // missingId tracks each lookup, so if the list is missing the message names recycler_view.
        Button setButton = ViewBindings.findChildViewById(inflate, R.id.btn_set);
        if (setButton != null) {
            missingId = R.id.recycler_view;
            RecyclerView iconList = ViewBindings.findChildViewById(inflate, R.id.recycler_view);
            if (iconList != null) {
                missingId = R.id.tv_title;
                TextView titleText = ViewBindings.findChildViewById(inflate, R.id.tv_title);
                if (titleText != null) {
                    // The layout's root must be a ConstraintLayout, otherwise this cast throws
                    // ClassCastException.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    this.binding = new ListScreenHolder(constraintLayout, setButton, iconList, titleText);
                    ArgChecker.checkExpression(constraintLayout, "binding.root");
                    return constraintLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ArgChecker.checkParameter(view, "view");
        ListScreenHolder viewBinding = this.binding;
        if (viewBinding != null) {
            viewBinding.list.setAdapter(this.adapter);
            viewBinding.list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
            // The set button gets a listener constructed with this sheet and type 1.
            viewBinding.button.setOnClickListener(new PlusClickListener(this, 1));
            // toList copies the icon drawable IDs in the map's iteration order, which for a Kotlin
            // mapOf of several pairs is the order given, ONE through FOUR.
            this.adapter.icons = CollectionsKt.toList(AppIcons.icons.values());
            this.adapter.notifyDataSetChanged();
            // Registering the listener here means taps reach onIconSelected only after the grid
            // has been filled.
            this.adapter.listener = this;
            PreferenceStore prefs = AppSettings.prefs;
            Log.i("ChangeAppIconSheet", "initViews: selectedIconId: " + prefs.getIconId());
            // Example: if prefs holds ic_icon_2, the grid opens with that entry marked as
            // selected.
            this.adapter.setSelectedIcon(prefs.getIconId());
            return;
        }
        ArgChecker.throwUninitialized("binding");
        throw null;
    }

    @Override
    public void onIconSelected(int iconId) {
        // Re-tapping the icon that is already in use opens nothing.
        if (iconId == AppSettings.prefs.getIconId()) {
            return;
        }
        // A fresh confirmation sheet is created for each tap and shown on the parent fragment
        // manager, not as a child of this sheet.
        new AppIconConfirmSheet(iconId).show(getParentFragmentManager(), "AppIconConfirmSheet");
    }
}
