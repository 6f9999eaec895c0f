/*
 * Coroutine body that loads the device's videos, grouped by folder, through DeviceMedia and
 * publishes them in the view model's folders LiveData. invoke goes through create, so each run
 * uses a fresh instance bound to the caller's completion.
 */
package app.vault.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that fills the view model's folders with the device's videos, grouped by folder.
 */
public final class VideoLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // LiveData.setValue must run on the main thread, so this body has to be resumed there, and
        // the media query then also runs on that thread.
        this.viewModel.folders.setValue(DeviceMedia.videos(this.viewModel.getApplication()));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new VideoLoadContinuation(this.viewModel, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((VideoLoadContinuation) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public VideoLoadContinuation(VideoViewModel viewModel, Continuation<? super VideoLoadContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }
}
