/*
 * Shows the vault's audio files in a list and carries out the actions offered on them: delete,
 * share, open, unhide or recover, file info and in-app playback. The view model is created lazily
 * and its repository's audios LiveData is watched through an AudiosObserver for as long as the
 * view lives. createContentView inflates the layout, fills binding, picks the list layout from the
 * screen orientation and wires the adapter's tap and long-press handlers. The binding-based
 * getters rely on that having happened first. The confirmation and player sheets are fetched once
 * in the constructor and reused by every action; most actions close the player sheet before
 * showing anything else.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.audio;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.main.SelectionCallback;

import ui.audio.AudioAdapter;

import premium.PremiumManager;

import callbacks.OpenAudioCallback;
import callbacks.AudiosObserver;
import callbacks.UnhideAudioCallback;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.obj.MyFile;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import ui.binding.ProviderGraph;

import app.dialogs.AudioPlayerSheet;
import app.dialogs.UnhideConfirmationSheet;
import app.dialogs.DeleteConfirmationSheet;
import dialogs.FileActions;
import app.dialogs.FileInfoSheet;
import app.dialogs.RecoverConfirmationSheet;

import vault.fragments.ObserverAdapter;
import vault.fragments.SelectableItemsFragment;
import vault.fragments.ViewModelStoreKt;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import model.AudioFile;

import prefs.UnhideLocation;

import app.vault.viewmodel.BaseFileViewModel;
import app.vault.viewmodel.AudioViewModel;

/**
 * Implements FileActions, so the player sheet and the item callbacks can send each action back to
 * this fragment.
 */
public final class AudiosFragment extends SelectableItemsFragment implements FileActions {
   /**
    * Null until createContentView runs; the getters cast second, third, fourth and seventh to the
    * container, unhide button, add button and list.
    */
   public ProviderGraph binding;
   /**
    * One adapter serves both as the RecyclerView adapter and as the selection callback the base
    * class asks for.
    */
   public final AudioAdapter audioAdapter = new AudioAdapter();
   /**
    * Built in the constructor but resolved only on the first getViewModel call.
    */
   public final Lazy<AudioViewModel> viewModelLazy;
   /**
    * Read from the static AudioPlayerSheet.instance field, so every AudiosFragment holds that same
    * object; showAudioPlayer puts its file and actions on it before each show.
    */
   public final AudioPlayerSheet audioPlayerSheet;

   /**
    * Obtained once; deleteFile passes a fresh callback to it on every delete.
    */
   public final DeleteConfirmationSheet fileDeleteDialog;

   public final UnhideConfirmationSheet unhideDialog;
   public final RecoverConfirmationSheet fileRecoverDialog;

   /**
    * The view model is scoped to this fragment itself: the owner producer returns this, so the
    * store and factory both come from the fragment's own owner. The lazy uses
    * LazyThreadSafetyMode.NONE, so it should only be touched from the main thread.
    */
   public AudiosFragment() {
      // Hands back the fragment it was built with, which makes this fragment the view model owner.
      final class OwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
         final Fragment fragment;

         OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
         }

         @Override
         public Fragment invoke() {
            return this.fragment;
         }
      }

      // Adapts the Fragment producer to the ViewModelStoreOwner type that the lazy below needs.
      final class StoreOwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
         private final Function0<Fragment> ownerProducer;

         StoreOwnerProducer(Function0<Fragment> ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
         }

         @Override
         public ViewModelStoreOwner invoke() {
            return this.ownerProducer.invoke();
         }
      }

      // Called by ViewModelLazy when the view model is first needed; it resolves the shared owner
      // lazy and gets the store through ViewModelStoreKt.
      final class StoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
         private final Lazy<ViewModelStoreOwner> ownerLazy;

         StoreProducer(Lazy<ViewModelStoreOwner> ownerLazy) {
            super(0);
            this.ownerLazy = ownerLazy;
         }

         @Override
         public ViewModelStore invoke() {
            return ViewModelStoreKt.getViewModelStore(this.ownerLazy, "owner.viewModelStore");
         }
      }

      // Prefers the owner's default factory and falls back to the fragment's own when the owner
      // has none.
      final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
         private final Fragment fragment;
         private final Lazy<ViewModelStoreOwner> ownerLazy;

         FactoryProducer(Fragment fragment, Lazy<ViewModelStoreOwner> ownerLazy) {
            super(0);
            this.fragment = fragment;
            this.ownerLazy = ownerLazy;
         }

         @Override
         public ViewModelProvider.Factory invoke() {
            ViewModelStoreOwner owner = this.ownerLazy.getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            // The owner is this fragment, and androidx Fragment implements
            // HasDefaultViewModelProviderFactory, so this branch is the one taken.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
               factoryOwner = null;
            }

            ViewModelProvider.Factory factory;
            // The assignment to factory happens only when factoryOwner is non-null; a null from
            // either check falls back to the fragment's factory.
            if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
               factory = this.fragment.getDefaultViewModelProviderFactory();
            }

            return factory;
         }
      }

      OwnerProducer ownerProducer = new OwnerProducer(this);
      // One lazy is given to both the store and factory producers, so they see the same owner and
      // the owner producer runs at most once.
      Lazy<ViewModelStoreOwner> ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProducer(ownerProducer));
      KClass<AudioViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(AudioViewModel.class);
      StoreProducer storeProducer = new StoreProducer(ownerLazy);
      FactoryProducer factoryProducer = new FactoryProducer(this, ownerLazy);
      // On first getValue this builds the view model from the store and factory producers, and
      // later calls return the cached instance.
      this.viewModelLazy = new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer);
      this.audioPlayerSheet = AudioPlayerSheet.instance;
      this.fileDeleteDialog = DeleteConfirmationSheet.getInstance();
      this.unhideDialog = UnhideConfirmationSheet.newInstance();
      this.fileRecoverDialog = RecoverConfirmationSheet.newInstance();
   }

   @Override
   public void deleteFile(AudioFile file) {
      // Runs only when the delete sheet invokes the callback passed in below.
      final class DeleteAction extends Lambda<Unit> implements Function0<Unit> {
         DeleteAction() {
            super(0);
         }

         @Override
         public Unit invoke() {
            BaseFileViewModel viewModel = AudiosFragment.this.getViewModel();
            // The view model gets a new AudioFile built from the same fields, not the instance
            // passed in.
            AudioFile copy = new AudioFile(file.id, file.getName(), file.size, file.getOriginalPath(),
                    file.getCurrentPath(), file.getRelativePath(), file.folderName, file.dateAdded,
                    file.dateModified, file.isRecovered(), file.duration);
            // The delete request is a one-element immutable list.
            viewModel.deleteFiles(java.util.Collections.singletonList(copy));
            // The player sheet is dismissed only when attached, because a delete can also start
            // from the list while it is closed.
            if (AudiosFragment.this.audioPlayerSheet.isAdded()) {
               AudiosFragment.this.audioPlayerSheet.dismiss();
            }

            return Unit.INSTANCE;
         }
      }

      // The delete sheet goes on the parent fragment manager, while the unhide and recover sheets
      // use the child manager.
      this.fileDeleteDialog.showWithCallback(this.getParentFragmentManager(), new DeleteAction());
   }

   @Override
   public SelectionCallback getSelectionAdapter() {
      return this.audioAdapter;
   }

   @Override
   public String getAppBarName() {
      // The title comes from a string resource, so it follows the device language.
      return this.getString(R.string.audios);
   }

   @Override
   public ViewGroup getRootContainer() {
      // This and the two fab getters need binding, which is set only by createContentView. Calling
      // them earlier throws NullPointerException.
      return (ViewGroup) this.binding.second;
   }

   @Override
   public ExtendedFloatingActionButton getUnhideButton() {
      return (ExtendedFloatingActionButton) this.binding.third;
   }

   @Override
   public FloatingActionButton getActionButton() {
      return (FloatingActionButton) this.binding.fourth;
   }

   @Override
   public boolean isEditMenuVisible() {
      // This is false both before createContentView sets an adapter and when the list is empty.
      RecyclerView.Adapter adapter = ((RecyclerView) this.binding.seventh).getAdapter();
      return adapter != null && adapter.getItemCount() > 0;
   }

   @Override
   public AudioViewModel getViewModel() {
      // Because the lazy uses NONE mode, concurrent first calls could create two instances, so
      // call this on the main thread.
      return this.viewModelLazy.getValue();
   }

   @Override
   public View createContentView(LayoutInflater inflater, ViewGroup group) {
      // Inflated with attachToRoot false; the root is returned to the caller instead of being
      // added to group.
      View view = inflater.inflate(R.layout.fragment_audio, group, false);
      // id always holds the view being looked up, so a missing one is named in the exception: if
      // the RecyclerView lookup returns null, id is R.id.recyclerView and its resource name goes
      // into the message.
      int id = R.id.cl_container;
      CoordinatorLayout clContainer = view.findViewById(R.id.cl_container);
      if (clContainer != null) {
         id = R.id.efabUnhide;
         ExtendedFloatingActionButton efabUnhide = view.findViewById(R.id.efabUnhide);
         if (efabUnhide != null) {
            id = R.id.fab_add;
            FloatingActionButton fabAdd = view.findViewById(R.id.fab_add);
            if (fabAdd != null) {
               id = R.id.iv_empty;
               ImageView ivEmpty = view.findViewById(R.id.iv_empty);
               if (ivEmpty != null) {
                  id = R.id.ll_empty;
                  LinearLayout llEmpty = view.findViewById(R.id.ll_empty);
                  if (llEmpty != null) {
                     id = R.id.recyclerView;
                     RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                     if (recyclerView != null) {
                        id = R.id.rl_ad_container;
                        RelativeLayout rlAdContainer = view.findViewById(R.id.rl_ad_container);
                        if (rlAdContainer != null) {
                           id = R.id.tv_empty;
                           TextView tvEmpty = view.findViewById(R.id.tv_empty);
                           if (tvEmpty != null) {
                              // The layout's root must be a ConstraintLayout; any other root type
                              // throws ClassCastException here.
                              ConstraintLayout root = (ConstraintLayout) view;
                              this.binding = new ProviderGraph(root, clContainer, efabUnhide, fabAdd, ivEmpty, llEmpty,
                                      recyclerView, rlAdContainer, tvEmpty);
                              LinearLayoutManager manager;
                              // Portrait gives a single vertical column; landscape or an undefined
                              // orientation gives a three-column grid, which fits the variable
                              // since GridLayoutManager extends LinearLayoutManager.
                              if (this.requireContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                 manager = new LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false);
                              } else {
                                 manager = new GridLayoutManager(this.requireContext(), 3);
                              }
                              recyclerView.setLayoutManager(manager);
                              // Taps are handed to an OpenAudioCallback built with this fragment.
                              this.audioAdapter.setOnItemClick(new OpenAudioCallback(this));
                              // A long press on a row enters the screen's selection mode.
                              this.audioAdapter.setOnItemLongClick(() -> {
                                 this.enterSelectionMode();
                                 return Unit.INSTANCE;
                              });
                              // The adapter is set before the LiveData is observed, so
                              // isEditMenuVisible already sees it when the first data arrives.
                              recyclerView.setAdapter(this.audioAdapter);
                              LiveData files = this.getViewModel().repository.audios;
                              LifecycleOwner owner = this.getViewLifecycleOwner();
                              AudiosObserver observer = new AudiosObserver(this);
                              // Observed with the view lifecycle owner, so the subscription ends
                              // with the view and a re-created view registers a new one; the
                              // observer is wrapped in ObserverAdapter first.
                              files.observe(owner, new ObserverAdapter(observer));
                              return (View) this.binding.first;
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached when any lookup above returns null; id then names the first missing view.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }

   @Override
   public void shareFile(AudioFile file) {
      // The authority is the package name plus ".provider"; if no FileProvider in the manifest
      // uses it, getUriForFile throws IllegalArgumentException.
      Uri uri = FileProvider.getUriForFile(this.requireContext(), this.requireContext().getPackageName() + ".provider", new File(file.getCurrentPath()));
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      intent.setType(file.getMimeType());
      // Lets the receiving app read the content uri.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      // PremiumManager is told to skip its next app-open ad before the app is left for the
      // chooser; openFile does the same.
      PremiumManager.Companion.getInstance().skipNextAppOpenAd();
      // A null title leaves the chooser's heading to the system.
      this.startActivity(Intent.createChooser(intent, null));
   }

   @Override
   public void openFile(MyFile file) {
      Uri uri = FileProvider.getUriForFile(this.requireContext(), this.requireContext().getPackageName() + ".provider", new File(file.getCurrentPath()));
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      // setDataAndType is needed because setType alone clears the data uri and setData alone
      // clears the type.
      intent.setDataAndType(uri, file.getMimeType());
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      // Unlike the other actions this dismisses without first checking isAdded.
      this.audioPlayerSheet.dismiss();
      PremiumManager.Companion.getInstance().skipNextAppOpenAd();
      this.startActivity(Intent.createChooser(intent, null));
   }

   @Override
   public void openAddScreen() {
      // Navigates by action id with no arguments.
      ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_audiosFragment_to_addAudioFragment2);
      NavHostFragment.findNavController(this).navigate(directions);
      Log.i("LOCAL_LOGGER", "log: Add_audio_fab_clicked");
      // The same event name is written to the local log and to Firebase Analytics, with no
      // parameters.
      FirebaseAnalytics.getInstance(App.getContext()).logEvent("Add_audio_fab_clicked", null);
   }

   @Override
   public void unhideFile(AudioFile file) {
      if (this.audioPlayerSheet.isAdded()) {
         this.audioPlayerSheet.dismiss();
      }

      // Files whose isHidden is true go straight to the recover sheet; the location setting is not
      // consulted for them.
      if (file.isHidden()) {
         this.fileRecoverDialog.show(this.getChildFragmentManager(), new UnhideAudioCallback(this, file));
         return;
      }

      // Only ASK_EVERY_TIME shows the location chooser; every other setting falls through to the
      // recover sheet at the end.
      if (settings.AppSettings.prefs.getUnhideLocation() == UnhideLocation.ASK_EVERY_TIME) {
         Log.i("AudiosFragment", "ADDRESS_ISSUE: showing audios fragment bottomsheet");
         final class UnhideLocationCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
            UnhideLocationCallback() {
               super(1);
            }

            @Override
            public Unit invoke(Boolean toOriginalPath) {
               // The answer is negated for the view model: an answer of true sends false, and
               // false sends true.
               AudiosFragment.this.getViewModel().unhideFile(file, !toOriginalPath);
               return Unit.INSTANCE;
            }
         }
         // The chooser starts from the file's relative path. It answers whether the file goes back
         // to its original folder; the view model's flag asks for the restore folder instead.
         this.unhideDialog.show(this.getChildFragmentManager(), file.getRelativePath(), new UnhideLocationCallback());
         return;
      }

      this.fileRecoverDialog.show(this.getChildFragmentManager(), new UnhideAudioCallback(this, file));
   }

   @Override
   public void showAudioPlayer(MyFile file) {
      // The file and the actions must be set before show; the cast throws ClassCastException for a
      // MyFile that is not an AudioFile.
      AudioPlayerSheet sheet = this.audioPlayerSheet;
      sheet.audioFile = (AudioFile) file;
      sheet.fileActions = this;
      // The sheet goes on the parent fragment manager under the tag "AudioPlayBottomSheet".
      sheet.show(this.getParentFragmentManager(), "AudioPlayBottomSheet");
      Log.i("LOCAL_LOGGER", "log: Audio_listened");
      FirebaseAnalytics.getInstance(App.getContext()).logEvent("Audio_listened", null);
   }

   @Override
   public void showFileInfo(AudioFile file) {
      if (this.audioPlayerSheet.isAdded()) {
         this.audioPlayerSheet.dismiss();
      }

      // A new FileInfoSheet is built for each call, unlike the reused confirmation sheets.
      new FileInfoSheet(file).show(this.getParentFragmentManager(), "FileInfoBottomSheet");
   }
}
