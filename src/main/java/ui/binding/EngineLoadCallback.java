/*
 * Holds three untyped objects whose meaning depends on the constructor: a fragment root and two
 * lists, or a holder, an engine and an event used by zza. zza runs when loading a new engine
 * fails. It sets the holder's h to 1 under the holder's lock and calls f on the engine. When the
 * wk_2.d flag is true and the holder has a reporter, it also records the failure on the event and
 * passes h0 of the event to the reporter. typeCode maps a 1-based number to a short string.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;

import hc.a30;
import hc.gg1;
import hc.hs;
import hc.is;
import hc.jj1;
import hc.sj1;
import hc.ss0;
import hc.wk_2;
import hc.yi1;

import wa.b1_2;

public final class EngineLoadCallback implements za.c_2, a30 {
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Argument order differs from field order: holder goes to third, engine to first and event to
     * second, matching the casts in zza.
     */
    public EngineLoadCallback(Object holder, Object engine, Object event) {
        this.third = holder;
        this.first = engine;
        this.second = event;
    }

    public EngineLoadCallback(ConstraintLayout first, RecyclerView second, RecyclerView third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // View form for fragment_add_documents: the root, the documents list and the folder list.
    public static EngineLoadCallback bind(View view) {
        return new EngineLoadCallback((ConstraintLayout) view, (RecyclerView) view.findViewById(R.id.rv_images), (RecyclerView) view.findViewById(R.id.rv_files));
    }

    // The documents list of the view form.
    public RecyclerView getDocumentList() {
        return (RecyclerView) second;
    }

    // The folder list of the view form.
    public RecyclerView getFolderList() {
        return (RecyclerView) third;
    }

    public EngineLoadCallback(ss0 second, gg1 third, yi1 first) {
        this.second = second;
        this.third = third;
        this.first = first;
    }

    // Maps a 1-based kind to its short code.
    public static String typeCode(int i) {
        // Example: typeCode(3) switches on 2 and returns "cc". Inputs of 0, negatives and anything
        // above 5 fall to "u".
        switch (i - 1) {
            case 0:
                return "h";
            case 1:
                return "bb";
            case 2:
                return "cc";
            case 3:
                return "cb";
            case 4:
                return "ac";
            default:
                return "u";
        }
    }

    @Override
    public void zza() {
        // Every step runs while holding the holder's a lock, so other code locking on it sees h,
        // the f call and the report together.
        synchronized (((is) this.third).a) {
            ((is) this.third).h = 1;
            b1_2.k("Failed loading new engine. Marking new engine destroyable.");
            ((hs) this.first).f();
            if (((Boolean) wk_2.d.e()).booleanValue()) {
                sj1 reporter = ((is) this.third).e;
                if (reporter == null) {
                    // Without a reporter the method returns inside the lock, after h has been set
                    // and f called, so only the report is skipped.
                    return;
                }
                jj1 event = (jj1) this.second;
                event.q("Failed loading new engine");
                event.W(false);
                reporter.b(event.h0());
            }
        }
    }
}
