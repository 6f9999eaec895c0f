/*
 * Wraps another ImageFrame and forwards each frame query to it while holding this object's
 * monitor, so calls through one wrapper are serialised. Closing closes the delegate first, then
 * tells every registered close listener, passing the wrapper itself rather than the delegate.
 */
package app.media;

import android.graphics.Rect;
import android.media.Image;

import java.util.HashSet;
import java.util.Set;

public abstract class ForwardingImage implements ImageFrame {
    public final Set<OnCloseListener> listeners = new HashSet<>();
    public final ImageFrame delegate;

    public ForwardingImage(ImageFrame delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized int getFormat() {
        return this.delegate.getFormat();
    }

    @Override
    public synchronized int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public synchronized int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public synchronized FrameInfo getImageInfo() {
        return this.delegate.getImageInfo();
    }

    @Override
    public synchronized ImageFrame.Plane[] getPlanes() {
        return this.delegate.getPlanes();
    }

    @Override
    public void close() {
        synchronized(this) {
            this.delegate.close();
        }

        // Listeners are copied under the lock and called outside it, so a callback may call
        // addListener or any synchronized method here without changing the set mid-iteration.
        Set<OnCloseListener> listenersCopy;
        synchronized (this) {
            listenersCopy = new HashSet<>(this.listeners);
        }

        for(OnCloseListener listener : listenersCopy) {
            listener.onClose(this);
        }
    }

    @Override
    public synchronized Image getImage() {
        return this.delegate.getImage();
    }

    @Override
    public synchronized Rect getCropRect() {
        return this.delegate.getCropRect();
    }

    public synchronized void addListener(OnCloseListener listener) {
        this.listeners.add(listener);
    }

    public interface OnCloseListener {
        void onClose(ImageFrame image);
    }
}
