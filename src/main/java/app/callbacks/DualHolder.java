/*
 * Bundles two untyped slots, first and second, with an integer type that selects behaviour. Type 0
 * acts as a value pair whose equality is tested against ValuePair. Type 4 holds two lists that are
 * filled by addToFirst and addToSecond and packed by build. Each callback method casts the slots
 * to what it needs: a ResultCallback and a TrackedRequest for result delivery, a LoadListenerProxy
 * and an AdapterHandle for adapter loading, and a SessionRegistry and a Bundle for produce. Any
 * other slot types throw ClassCastException.
 */
package app.callbacks;

import android.os.Bundle;
import android.os.RemoteException;

import adsapi.LoadError;

import com.google.android.play.core.assetpacks.PackSession;
import com.google.android.play.core.assetpacks.Producer;
import com.google.android.play.core.assetpacks.SessionRegistry;
import com.google.android.play.core.assetpacks.StatusRules;
import com.yandex.mobile.ads.impl.ConstructorTag;

import adsinternal.AdLog;
import adsinternal.AdResponse;
import adsinternal.AdapterHandle;
import adsinternal.AdapterResult;
import adsinternal.EventConsumer;
import adsinternal.EventPayload;
import adsinternal.ListBundle;
import adsinternal.ListEntry;
import adsinternal.LoadListenerProxy;
import adsinternal.MapperWrapper;
import adsinternal.ResultCallback;
import adsinternal.TrackedRequest;

import common.CommonUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import mediation.AdMapper;
import mediation.LoadCallback;

import pair.ValuePair;

public class DualHolder implements LoadCallback, ResultCallback, EventConsumer, Producer {
    public final int type;
    public Object first;
    public Object second;

    public DualHolder(int type) {
        this.type = type;
        // Only type 2 gets preset slots, BigInteger.ONE and "0"; every other type leaves both
        // slots null.
        if (type != 2) {
            return;
        }
        this.first = BigInteger.ONE;
        this.second = "0";
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.type) {
            case 0:
                // Compares against a ValuePair, not another DualHolder, using null-tolerant
                // Objects.equals on each slot.
                if (obj instanceof ValuePair) {
                    ValuePair pair = (ValuePair) obj;
                    return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
                }
                return false;
            default:
                return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        switch (this.type) {
            case 0:
                // XOR of the two slot hashes, with null counted as 0. Two null slots hash to 0,
                // and swapping the slots leaves the hash unchanged.
                Object obj = this.first;
                int hashCode = obj == null ? 0 : obj.hashCode();
                Object obj2 = this.second;
                return obj2 != null ? hashCode ^ obj2.hashCode() : hashCode;
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 0:
                return "Pair{" + this.first + " " + this.second + "}";
            default:
                return super.toString();
        }
    }

    public DualHolder(int firstCapacity, int secondCapacity) {
        this.type = 4;
        // A capacity of 0 gives Collections.emptyList(), which rejects add, so adding to that side
        // throws UnsupportedOperationException; any positive capacity gives a growable ArrayList.
        this.first = firstCapacity == 0 ? Collections.emptyList() : new ArrayList<>(firstCapacity);
        this.second = secondCapacity == 0 ? Collections.emptyList() : new ArrayList<>(secondCapacity);
    }

    public DualHolder addToSecond(ListEntry entry) {
        ((List) this.second).add(entry);
        return this;
    }

    /**
     * Passes both slots as lists, so it works only on a holder whose slots are lists, such as type
     * 4.
     */
    public ListBundle build() {
        return new ListBundle((List) this.first, (List) this.second);
    }

    public DualHolder(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public DualHolder addToFirst(ListEntry entry) {
        ((List) this.first).add(entry);
        return this;
    }

    @Override
    public void consume(Object obj) {
        EventPayload payload = (EventPayload) obj;
    }

    /**
     * Takes second before first; the ConstructorTag only sets this overload apart from the
     * three-argument one.
     */
    public DualHolder(Object second, Object first, int type, ConstructorTag tag) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    @Override
    public void onResult(Object obj) {
        AdResponse response = (AdResponse) obj;
        // Releases the tracked request in second before forwarding, as onError does, so either
        // outcome releases it.
        TrackedRequest.release((TrackedRequest) this.second);
        ((ResultCallback) this.first).onResult(response);
    }

    @Override
    public void onError(Throwable throwable) {
        TrackedRequest.release((TrackedRequest) this.second);
        ((ResultCallback) this.first).onError(throwable);
    }

    @Override
    public void onFailure(LoadError error) {
        // A RemoteException from the listener is logged and swallowed, so reporting a failure
        // never throws to the caller.
        try {
            ((LoadListenerProxy) this.first).reportFailure(error.toParcel());
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override
    public Object onSuccess(Object obj) {
        AdapterResult result;
        AdMapper mapper = (AdMapper) obj;
        // A null ad becomes a failure report and a null result instead of a load event.
        if (mapper == null) {
            AdLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                ((LoadListenerProxy) this.first).reportFailureMessage("Adapter returned null.");
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
            result = null;
        } else {
            try {
                ((LoadListenerProxy) this.first).onAdLoaded(new MapperWrapper(mapper));
            } catch (RemoteException e2) {
                AdLog.error("", e2);
            }
            // A non-null ad always yields an AdapterResult that wraps the handle in second, even
            // if onAdLoaded threw a RemoteException.
            result = new AdapterResult((AdapterHandle) this.second);
        }
        return result;
    }

    @Override
    public Object produce() {
        SessionRegistry registry = (SessionRegistry) this.first;
        Bundle bundle = (Bundle) this.second;
        // A missing session_id reads as 0 and, like an unknown id, yields true.
        int sessionId = bundle.getInt("session_id");
        if (sessionId == 0 || !registry.sessions.containsKey(sessionId)) {
            return true;
        }
        PackSession session = registry.sessions.get(sessionId);
        // Status 6 yields false without checking the transition rules.
        if (session.state.status == 6) {
            return false;
        }
        // Otherwise yields true when StatusRules.canTransition rejects moving from the session's
        // current status to the status stored under the pack-specific key.
        return !StatusRules.canTransition(session.state.status, bundle.getInt(CommonUtils.bundleKey("status", SessionRegistry.packName(bundle))));
    }
}
