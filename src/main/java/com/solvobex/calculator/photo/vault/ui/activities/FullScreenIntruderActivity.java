/*
 * Shows intruder photos full-screen. The first getValue in onCreate creates the view model, and
 * its repository's LiveData delivers lists to IntruderListReceiver through ObserverCallback. That
 * receiver, the page-change callback and the button listeners all receive this activity. They
 * share intruders, tappedIntruder and currentIndex through its public members and accessors.
 */
package com.solvobex.calculator.photo.vault.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;

import java.util.List;

import adapters.IntruderPagerAdapter;
import app.dialogs.DeleteConfirmationSheet;
import app.dialogs.IntruderInfoSheet;
import app.ui.listeners.InfoOrSheetClickListener;
import app.ui.listeners.IntruderListReceiver;
import app.ui.listeners.IntruderOptionClickListener;
import app.ui.listeners.IntruderPageChangeCallback;
import app.ui.listeners.MenuActionClickListener;
import app.ui.listeners.ObserverCallback;
import app.ui.listeners.ShareOrSheetClickListener;
import app.vault.viewmodel.IntruderViewModel;
import binding.ActivityFullScreenIntruderBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * Pages through the intruder photos, starting at the one tapped (extra image_index, the entity),
 * with the back, info, share and delete buttons acting on the photo shown.
 */
public class FullScreenIntruderActivity extends AppCompatActivity {
    public ActivityFullScreenIntruderBinding binding;
    /**
     * Empty until the repository's first emission arrives.
     */
    public List<IntruderEntity> intruders = CollectionsKt.emptyList();
    public final IntruderPagerAdapter pagerAdapter = new IntruderPagerAdapter();
    /**
     * The extra named image_index carries the tapped entity, not a number. It is read before the
     * observer is registered, so it is set when the first list arrives.
     */
    public IntruderEntity tappedIntruder;
    public final IntruderInfoSheet infoSheet = IntruderInfoSheet.instance;
    public final DeleteConfirmationSheet deleteSheet = DeleteConfirmationSheet.getInstance();
    /**
     * Created on first getValue, which happens when onCreate registers the observer.
     */
    public final Lazy<IntruderViewModel> viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(IntruderViewModel.class));
    /**
     * Set through setCurrentIndex, not read from the pager, so it starts at 0 until that is
     * called.
     */
    private int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullScreenIntruderBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        tappedIntruder = (IntruderEntity) getIntent().getSerializableExtra("image_index");
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.registerOnPageChangeCallback(new IntruderPageChangeCallback(this));
        binding.backButton.setOnClickListener(new MenuActionClickListener(this, 0));
        binding.deleteButton.setOnClickListener(new IntruderOptionClickListener(this, 0));
        binding.infoButton.setOnClickListener(new InfoOrSheetClickListener(this, 0));
        binding.shareButton.setOnClickListener(new ShareOrSheetClickListener(this, 0));
        viewModel.getValue().repository.intruders.observe(this, new ObserverCallback(new IntruderListReceiver(this), 0));
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }
}
