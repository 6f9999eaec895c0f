/*
 * Zero-argument Kotlin function object whose invoke creates a new InstructionBottomSheet. The
 * shared INSTANCE is the initializer behind InstructionBottomSheet.factory.
 */
package app.vault.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class InstructionSheetFactory extends Lambda<InstructionBottomSheet> implements Function0<InstructionBottomSheet> {
    public static final InstructionSheetFactory INSTANCE = new InstructionSheetFactory();

    public InstructionSheetFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final InstructionBottomSheet invoke() {
        return new InstructionBottomSheet();
    }
}
