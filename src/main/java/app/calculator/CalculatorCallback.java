package app.calculator;

/**
 * What the calculator tells its screen when "=" finishes a passcode or the restore key.
 */
public interface CalculatorCallback {
    void onPasswordEntered(int password);

    void onRestoreKeyPressed();
}
