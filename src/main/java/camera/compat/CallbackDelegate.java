/*
 * Wraps one object and implements five single-method interfaces, each casting that object to the
 * type its caller expects. The method called decides the role: notifying a player listener of
 * track parameters, returning a non-null list, attaching a future completer to a capture session
 * holder, or clearing a store's index.
 */
package camera.compat;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

import app.media.MediaCatalog;
import app.media.tracks.TrackParameters;
import app.store.Store;
import app.sync.SyncBarrier;
import checks.ArgChecker;
import app.work.Job;

import listeners.ListenerGroup;
import playback.PlayerApi;

public final class CallbackDelegate implements CallbackToFutureAdapter.Resolver, MediaCatalog.Section.ListSupplier, SyncBarrier.Action, Job.Step, ListenerGroup.Event {
	public final Object delegate;


	@Override
	public void invoke(Object obj) {
		TrackParameters parameters = (TrackParameters) this.delegate;
		PlayerApi.Listener listener = (PlayerApi.Listener) obj;
		listener.onTrackSelectionParametersChanged(parameters);
	}


	@Override
	public List getList() {
		List list = (List) this.delegate;
		ArgChecker.checkNotNull(list, "$list");
		return list;
	}


	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		CaptureSessionHolder captureSessionHolder = (CaptureSessionHolder) this.delegate;
		// Stores the completer so the holder's capture callback can later complete or cancel its
		// start future; CallbackToFutureAdapter.getFuture calls this synchronously.
		captureSessionHolder.startCompleter = completer;
		// The returned string serves only as the future's debug tag.
		return "WaitForRepeatingRequestStart[" + captureSessionHolder + "]";
	}

	@Override
	public Object onWaitCancelled() {
		Store store = (Store) this.delegate;
		store.index.clear();
		return null;
	}

	public CallbackDelegate(Object obj) {
		this.delegate = obj;
	}
}
