package app.review;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for the PremiumHelper SDK's in-app review flow that its rate dialogs launch: no review
 * is shown, the flow completes at once.
 */
public final class RateFlowTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean relaunch;
    public final FragmentActivity activity;

    public RateFlowTask(boolean relaunch, FragmentActivity activity, Continuation<? super Unit> completion) {
        this.relaunch = relaunch;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }
}
