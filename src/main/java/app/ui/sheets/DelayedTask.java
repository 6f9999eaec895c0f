package app.ui.sheets;

/**
 * A sheet's follow-up posted after a short delay. Kind 1 closes the location sheet once the choice
 * is stored.
 */
public final class DelayedTask implements Runnable {
    public final LocationChoiceSheet sheet;
    public final int kind;

    public DelayedTask(LocationChoiceSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && sheet.isAdded()) {
            sheet.dismiss();
        }
    }
}
