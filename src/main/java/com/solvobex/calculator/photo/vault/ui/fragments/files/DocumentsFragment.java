/*
 * Lists the hidden documents. It fills in the views, adapter and view model that its base class
 * SelectableItemsFragment asks for through the overridden getters. createContentView inflates the
 * layout, keeps the views those getters return, hooks the adapter's long press to
 * enterSelectionMode and its open tap to openFile, and observes the repository's documents. Each
 * emission is mapped to DocumentFile rows, replaces the adapter's list, and toggles the empty view
 * and the edit menu item.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.files;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.obj.MyFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.document.DocumentEntity;
import app.documents.ui.DocumentListAdapter;
import app.ui.main.SelectionCallback;
import app.vault.viewmodel.DocumentViewModel;
import kotlin.Unit;
import model.DocumentFile;
import premium.PremiumManager;
import vault.fragments.SelectableItemsFragment;

/**
 * The hidden documents: a tap opens one in another app, a long press selects them to unhide or
 * delete, the add button lists the device's documents to hide.
 */
public class DocumentsFragment extends SelectableItemsFragment {
    public final DocumentListAdapter documentAdapter = new DocumentListAdapter();
    public DocumentViewModel viewModel;
    /**
     * These are set in createContentView and stay null until it runs; the getters below return
     * them.
     */
    private ViewGroup container;
    private ExtendedFloatingActionButton unhideButton;
    private FloatingActionButton addButton;
    private View emptyLayout;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_documents, group, false);
        container = view.findViewById(R.id.cl_container);
        unhideButton = view.findViewById(R.id.efabUnhide);
        addButton = view.findViewById(R.id.fab_add);
        emptyLayout = view.findViewById(R.id.ll_empty);
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter's callbacks are Kotlin functions returning Unit, so each Java lambda ends
        // with Unit.INSTANCE.
        documentAdapter.onItemLongClick = () -> {
            enterSelectionMode();
            return Unit.INSTANCE;
        };
        documentAdapter.onOpenClick = file -> {
            openFile(file);
            return Unit.INSTANCE;
        };
        list.setAdapter(documentAdapter);
        getViewModel().repository.documents.observe(getViewLifecycleOwner(), this::showDocuments);
        return view;
    }

    private void showDocuments(List<DocumentEntity> entities) {
        List<DocumentFile> documents = new ArrayList<>();
        for (DocumentEntity entity : entities) {
            // The table keeps no date: the vault file's, in seconds as MediaStore gives them.
            long date = new File(entity.currentPath).lastModified() / 1000;
            // The one computed date is passed for both date parameters.
            documents.add(new DocumentFile(entity.id, entity.name, entity.size, entity.originalPath, entity.currentPath,
                    entity.relativePath, entity.folderName, date, date, entity.isRecovered));
        }
        documentAdapter.documents = documents;
        // The whole list is replaced, so every row is redrawn.
        documentAdapter.notifyDataSetChanged();
        emptyLayout.setVisibility(documents.isEmpty() ? View.VISIBLE : View.GONE);
        // The edit item stays hidden during selection, and otherwise shows only when the adapter
        // has rows.
        updateEditMenuItem(!selectionMode && isEditMenuVisible());
    }

    @Override
    public String getAppBarName() {
        return getString(R.string.documents);
    }

    @Override
    public FloatingActionButton getActionButton() {
        return addButton;
    }

    @Override
    public ViewGroup getRootContainer() {
        return container;
    }

    @Override
    public SelectionCallback getSelectionAdapter() {
        return documentAdapter;
    }

    @Override
    public ExtendedFloatingActionButton getUnhideButton() {
        return unhideButton;
    }

    @Override
    public DocumentViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(DocumentViewModel.class);
        }
        return viewModel;
    }

    @Override
    public boolean isEditMenuVisible() {
        // This reads the adapter, so it reflects the last list passed to showDocuments.
        return documentAdapter.getItemCount() > 0;
    }

    // The add button, once storage may be read: the device's documents to hide.
    @Override
    public void openAddScreen() {
        NavHostFragment.findNavController(this).navigate(R.id.action_filesFragment_to_addDocumentFragment);
    }

    @Override
    public void openFile(MyFile file) {
        // The authority is the package name plus ".provider" and has to match the app's declared
        // FileProvider. The file also has to lie inside that provider's configured paths, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", new File(file.getCurrentPath()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, file.getMimeType());
        // Read access to the content URI travels with the intent to whichever app is chosen.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PremiumManager.Companion.getInstance().skipNextAppOpenAd();
        // A null title gives the system's default chooser title, and the chooser shows even when
        // only one app can open the file.
        startActivity(Intent.createChooser(intent, null));
    }
}
