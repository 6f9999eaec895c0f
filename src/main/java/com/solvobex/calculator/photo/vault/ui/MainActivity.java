package com.solvobex.calculator.photo.vault.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.solvobex.calculator.photo.vault.R;

import app.vault.ui.InstructionBottomSheet;
import app.vault.viewmodel.MainViewModel;

import handlers.OnBackPressedHandler;

import ui.binding.DrawerBinding;

/**
 * The vault's main screen, shown once the calculator unlocks it: a toolbar with the screen's title, a
 * drawer, and the navigation host holding the vault's screens.
 */
public class MainActivity extends AppCompatActivity {
    public static final String EXTRA_SHOW_INSTRUCTION = "show_instruction";
    public DrawerBinding binding;
    public NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.mainDrawer);
        setSupportActionBar(binding.toolbar);
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = host.getNavController();
        binding.navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
        binding.toolbar.setNavigationOnClickListener(this::onToolbarNavigation);
        // Moves what an old version of the app hid into the vault; a recreated screen skips it.
        if (savedInstanceState == null) {
            new ViewModelProvider(this).get(MainViewModel.class).checkPreviousVersionData();
            // Right after the first passcode is set, the instruction sheet tells the recovery code.
            if (getIntent().getBooleanExtra(EXTRA_SHOW_INSTRUCTION, false)) {
                InstructionBottomSheet.factory.getValue().show(getSupportFragmentManager(), "InstructionBottomSheet");
            }
        }
    }

    // On the main screen the toolbar icon opens the drawer; elsewhere it goes back, so a screen in
    // selection mode leaves that mode first.
    private void onToolbarNavigation(View view) {
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null && destination.getId() == R.id.mainFragment) {
            binding.mainDrawer.openDrawer(GravityCompat.START);
        } else if (!shownScreenConsumedBack()) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    // The drawer's entries carry the ids of the destinations they open; home goes back to it.
    private boolean onDrawerItemSelected(MenuItem item) {
        binding.mainDrawer.closeDrawer(GravityCompat.START);
        if (item.getItemId() == R.id.mainFragment) {
            navController.popBackStack(R.id.mainFragment, false);
        } else if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != item.getItemId()) {
            navController.navigate(item.getItemId());
        }
        return true;
    }

    /**
     * Each screen sets its title and the toolbar's navigation icon.
     */
    public void setToolbar(String title, int iconRes) {
        binding.toolbar.setTitle(title);
        binding.toolbar.setNavigationIcon(iconRes);
    }

    @Override
    public void onBackPressed() {
        if (binding.mainDrawer.isDrawerOpen(GravityCompat.START)) {
            binding.mainDrawer.closeDrawer(GravityCompat.START);
        } else if (!shownScreenConsumedBack()) {
            super.onBackPressed();
        }
    }

    // A screen that handles back itself (leaving its selection mode) is asked first.
    private boolean shownScreenConsumedBack() {
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof OnBackPressedHandler handler && handler.onBackPressed();
    }
}
