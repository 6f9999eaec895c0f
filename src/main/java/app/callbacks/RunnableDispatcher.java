/*
 * A Runnable that chooses by an integer kind what to do with its single payload when run, so one
 * class can stand for several posted tasks. Kind 0 dispatches a set of pending entries, kind 3
 * calls a Kotlin function, and the remaining kinds pass the payload to a call on its own type.
 */
package app.callbacks;

import com.yandex.mobile.ads.impl.n50;
import com.yandex.mobile.ads.impl.tt0;

import java.util.LinkedHashSet;

import checks.ArgChecker;
import kotlin.jvm.functions.Function0;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Entries are handled in the set's insertion order, and each is given to the
                // target it reports.
                for (PendingEntry entry : (LinkedHashSet<PendingEntry>)this.payload) {
                    entry.getTarget().dispatch(entry);
                }
                return;
            case 1:
                ((androidx.emoji2.text.k_2.b_2)this.payload).c();
                return;
            case 2:
                com.google.android.exoplayer2.source.rtsp.f_2.a((com.google.android.exoplayer2.source.rtsp.f_2)this.payload);
                return;
            case 3:
                // Kind 3 calls a no-argument Kotlin function.
                Function0 action = (Function0)this.payload;
                ArgChecker.checkNotNull(
                    action,
                    "$tmp0"
                );
                action.invoke();
                return;
            case 4:
                n50.b((n50)this.payload);
                return;
        }
        // Any kind outside 0 to 4 reaches this line, so its payload must be a tt0.
        tt0.g((tt0)this.payload);
    }
    public RunnableDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
