package app.vault.ui;

import runtime.Lambda;

import functions.Function0;

/**
 * Stateless factory behind InstructionBottomSheet.factory; INSTANCE is the shared instance.
 */
public final class InstructionSheetFactory extends Lambda implements Function0<InstructionBottomSheet> {
    public static final InstructionSheetFactory INSTANCE = new InstructionSheetFactory();

    public InstructionSheetFactory() {
        super(0);
    }

    @Override // functions.Function0
    public final InstructionBottomSheet invoke() {
        return new InstructionBottomSheet();
    }
}
