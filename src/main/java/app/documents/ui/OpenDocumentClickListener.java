/*
 * Click handler for a row's open icon, which passes the document bound at creation to the
 * adapter's onOpenClick callback.
 */
package app.documents.ui;

import android.view.View;

import model.DocumentFile;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenDocumentClickListener implements View.OnClickListener {

    public final DocumentListAdapter adapter;
    public final DocumentFile documentFile;

    public OpenDocumentClickListener(
            DocumentListAdapter adapter,
            DocumentFile documentFile
    ) {
        this.adapter = adapter;
        this.documentFile = documentFile;
    }

    @Override
    public final void onClick(View it) {
        Function1<? super DocumentFile, Unit> onOpenClick = this.adapter.onOpenClick;
        // The callback is read at click time; if none is set, the tap does nothing.
        if (onOpenClick != null) {
            onOpenClick.invoke(this.documentFile);
        }
    }
}
