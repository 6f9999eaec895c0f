/*
 * Adapts a single target object to several callback interfaces, with kind choosing which branch
 * accept() runs and each method casting target to the type its role expects. accept() hands a new
 * engine session to a session manager's consumer, delivers a parcel to an event target, or passes
 * details to a parcel listener. get() and getClientInfo() delegate straight to target. A mismatch
 * between kind, target type and argument type shows up as a ClassCastException at call time.
 */
package app.ads;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbvg;
import com.google.android.play.core.assetpacks.t_2;
import com.google.android.play.core.assetpacks.z0_2;

import app.ads.client.ClientInfo;
import app.ads.client.ParcelListener;
import app.ads.util.AdLogger;
import app.provider.ValueProvider;

public class CallbackAdapter implements EngineCallback, AdEventCallback, ParcelCallback, ClientInfoSource, ValueProvider {
    // Selects which callback role this instance plays in accept().
    public final int kind;
    /**
     * Set only by the two-argument constructor; the type it must have depends on which method is
     * called.
     */
    public Object target;

    public CallbackAdapter() {
        // Kind 4 reaches the default branch of accept().
        this.kind = 4;
    }

    @Override
    public void accept(Object value) {
        try {
            switch (kind) {
                case 1:
                    {
                        EngineHost host = (EngineHost) value;
                        AdLogger.log("Getting a new session for JS Engine.");
                        SessionOwner owner = (SessionManager) this.target;
                        // The session is created by the host passed in, not by the manager, and is
                        // stored in the manager's consumer.
                        EngineSession session = host.newSession();
                        ((SessionConsumer) owner.sessionConsumer).setSession(session);
                        return;
                    }
                case 2:
                    {
                        zzbvg parcel = (zzbvg) this.target;
                        ((AdEventTarget) value).deliver(parcel);
                        return;
                    }
                // Reached for every kind other than 1 and 2.
                default:
                    {
                        zze details = (zze) this.target;
                        ((ParcelListener) value).onParcel(details);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        Object resource = ((ValueProvider) this.target).get();
        // The provider's value must be a t_2, and each call wraps it in a new z0_2.
        return new z0_2((t_2) resource);
    }

    @Override
    public ClientInfo getClientInfo() {
        return ((AdClient) this.target).clientInfo();
    }

    // Rethrows checked exceptions from the callback targets without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
