package app.vault.viewmodel;

import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;

import intruder.IntruderDao;

/**
 * Suspend block that inserts one intruder record through the view model's repository DAO;
 * everything it needs is captured by the constructor.
 */
@rk.e_2(
        c = "com.solvobex.calculator.photo.vault.viewModels.CalculatorActivityViewModel$addIntruder$1",
        f = "CalculatorActivityViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AddIntruderContinuation extends rk.i_2 implements xk.p_2 {
    public final IntruderEntity intruderEntity;
    public final IntruderViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        d.a_2.j(result);
        ((IntruderDao) this.viewModel.repository.dao).insert(this.intruderEntity);
        return mk.s_2.a;
    }

    @Override
    public final pk.d_2<mk.s_2> create(Object value, pk.d_2<?> completion) {
        // Copies the same view model and entity, so every run inserts that same record; the value
        // argument is ignored.
        return (pk.d_2<mk.s_2>) (pk.d_2) new AddIntruderContinuation(this.viewModel, this.intruderEntity, (pk.d_2) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the body directly on a fresh copy, so the insert has been called by the time this
        // returns.
        AddIntruderContinuation continuation = new AddIntruderContinuation(this.viewModel, this.intruderEntity, (pk.d_2) completion);
        continuation.invokeSuspend(mk.s_2.a);
        return mk.s_2.a;
    }

    public AddIntruderContinuation(IntruderViewModel viewModel, IntruderEntity intruderEntity, pk.d_2<? super AddIntruderContinuation> completion) {
        super(2, (pk.d_2) completion);
        this.viewModel = viewModel;
        this.intruderEntity = intruderEntity;
    }
}
