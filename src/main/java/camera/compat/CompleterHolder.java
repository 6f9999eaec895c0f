/*
 * Holds one completer object whose type depends on the constructor used and on which method is
 * later called. setResult and setFailure complete a ResultFuture at most once under its lock, then
 * flush its listeners. provide() and get() instead treat the object as a config holder or as a
 * value provider.
 */
package camera.compat;

import com.google.android.play.core.assetpacks.y_2;

import app.ads.util.ConfigInfo;
import app.di.ConfigHolder;
import app.di.InstanceProvider;
import app.provider.Providers;
import app.provider.ValueProvider;
import app.provider.WrappedProvider;
import app.tasks.ResultFuture;

import camera.quirk.CameraProvider;
import camera.quirk.ProviderLookup;

public class CompleterHolder implements InstanceProvider, ValueProvider {
    public Object completer;

    /**
     * Kind 2 leaves completer null, kind 4 creates a fresh ResultFuture, and any other kind looks
     * up a CameraProvider.
     */
    public CompleterHolder(int kind) {
        if (kind != 2) {
            if (kind != 4) {
                this.completer = ProviderLookup.get(CameraProvider.class);
                return;
            }
            this.completer = new ResultFuture<>();
            return;
        }
    }

    @Override
    public Object provide() {
        return new ConfigInfo(((ConfigHolder) this.completer).config);
    }

    public void setFailure(Exception e) {
        ResultFuture future = (ResultFuture) this.completer;
        synchronized (future.lock) {
            // A future already completed by either setter keeps its first outcome, and this call
            // does nothing.
            if (future.complete) {
                return;
            }
            future.complete = true;
            future.exception = e;
        }
        // Listeners are flushed after the lock is released, so they run without holding it.
        future.listeners.flush(future);
    }

    @Override
    public Object get() {
        WrappedProvider task = Providers.wrap((ValueProvider) this.completer);
        // Each call wraps the provider anew and returns a new y_2.
        return new y_2(task);
    }

    public CompleterHolder(Object completer) {
        this.completer = completer;
    }

    public void setResult(Object value) {
        ResultFuture future = (ResultFuture) this.completer;
        synchronized (future.lock) {
            if (future.complete) {
                return;
            }
            future.complete = true;
            future.result = value;
        }
        future.listeners.flush(future);
    }
}
