package app.calculator;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The calculator behind the lock screen: the formula typed so far, the last key and operation,
 * and the result. The key listeners read and write these fields directly.
 */
public class CalculatorViewModel extends ViewModel {
    public static final String EQUALS = "equals";

    /** The operator symbols the formula can hold, one character each. */
    public final List<String> operations = Arrays.asList("+", "-", "×", "÷", "%", "^", "√");
    public final Pattern operatorPattern = Pattern.compile("[+\\-×÷%^√]");

    public String inputDisplayedFormula = "";
    public String lastKey = "";
    public String previousInput = "";
    public String lastOperation = "";
    public double secondValue;
    public CalculatorCallback callback;

    /** The formula as shown on the display. */
    public final MutableLiveData<String> formula = new MutableLiveData<>("");
    /** The value of the formula, shown under it while typing. */
    public final MutableLiveData<String> result = new MutableLiveData<>("");

    /** Right after "=" (previousInput, set by the key listener) a digit or point starts a new number. */
    public void startNewNumberAfterEquals() {
        if (previousInput.equals(EQUALS)) {
            inputDisplayedFormula = "";
            previousInput = "";
        }
    }

    public void appendDigit(int digit) {
        startNewNumberAfterEquals();
        if (inputDisplayedFormula.equals("0")) {
            inputDisplayedFormula = "";
        }
        inputDisplayedFormula = inputDisplayedFormula + digit;
        refreshResult();
        showFormula(inputDisplayedFormula);
    }

    /** An operator key: "plus", "minus", "multiply", "divide", "percent", "power" or "root". */
    public void handleOperation(String operation) {
        if (inputDisplayedFormula.equals("NaN")) {
            inputDisplayedFormula = "";
        }
        if (operation.equals("root")) {
            // the root applies to the value shown at once
            double value = Math.sqrt(evaluate(inputDisplayedFormula));
            inputDisplayedFormula = format(value);
            lastOperation = operation;
            lastKey = EQUALS;
            refreshResult();
            showFormula(inputDisplayedFormula);
            return;
        }
        String symbol = symbolOf(operation);
        if (inputDisplayedFormula.isEmpty()) {
            // only a minus sign may start the formula
            if (!operation.equals("minus")) {
                return;
            }
        } else if (operations.contains(inputDisplayedFormula.substring(inputDisplayedFormula.length() - 1))) {
            if (inputDisplayedFormula.length() == 1) {
                return;
            }
            // a second operator replaces the first
            inputDisplayedFormula = inputDisplayedFormula.substring(0, inputDisplayedFormula.length() - 1);
        }
        inputDisplayedFormula = inputDisplayedFormula + symbol;
        lastOperation = operation;
        lastKey = operation;
        showFormula(inputDisplayedFormula);
    }

    /**
     * The number typed last: the part of the formula after its last operator (a leading minus
     * sign counts when no other operator follows it).
     */
    public double getDisplayedValue() {
        String number = inputDisplayedFormula.replace(",", "");
        int index = -1;
        for (int i = 1; i < number.length(); i++) {
            if (operations.contains(String.valueOf(number.charAt(i)))) {
                index = i;
            }
        }
        String operand = number.substring(index + 1);
        if (operand.isEmpty() || operand.equals("-") || operand.equals(".")) {
            return 0.0;
        }
        try {
            return Double.parseDouble(operand);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * "=": evaluates the formula; right after "=" it applies the last operation with the last
     * number again.
     */
    public void calculateResult() {
        double value;
        if (lastKey.equals(EQUALS)) {
            String symbol = symbolOf(lastOperation);
            if (symbol == null || lastOperation.equals("root")) {
                return;
            }
            value = evaluate(inputDisplayedFormula.replace(",", "") + symbol + format(secondValue));
        } else {
            value = evaluate(inputDisplayedFormula);
        }
        inputDisplayedFormula = format(value);
        result.setValue("");
        showFormula(inputDisplayedFormula);
    }

    /** Clears the formula, the result and the remembered keys. */
    public void resetValues() {
        inputDisplayedFormula = "";
        lastKey = "";
        previousInput = "";
        lastOperation = "";
        secondValue = 0.0;
        result.setValue("");
        showFormula(inputDisplayedFormula);
    }

    /** Shows the value of the formula under it, once it holds an operation. */
    public void refreshResult() {
        String number = inputDisplayedFormula.replace(",", "");
        boolean hasOperation = number.length() > 1 && operatorPattern.matcher(number.substring(1)).find();
        String last = number.isEmpty() ? "" : number.substring(number.length() - 1);
        if (!hasOperation || operations.contains(last)) {
            result.setValue("");
        } else {
            result.setValue(format(evaluate(number)));
        }
    }

    public void showFormula(String text) {
        formula.setValue(text);
    }

    private static String symbolOf(String operation) {
        switch (operation) {
            case "plus":
                return "+";
            case "minus":
                return "-";
            case "multiply":
                return "×";
            case "divide":
                return "÷";
            case "percent":
                return "%";
            case "power":
                return "^";
            case "root":
                return "√";
            default:
                return null;
        }
    }

    /** Whole numbers without a fraction, others with up to ten places; NaN for an error. */
    static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "NaN";
        }
        String text = new BigDecimal(value).setScale(10, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        return text.equals("-0") ? "0" : text;
    }

    /**
     * The value of a formula: ^ before × ÷ % before + -, left to right; a % b is b percent of a, a
     * trailing % divides by a hundred; division by zero gives NaN.
     */
    static double evaluate(String text) {
        List<String> tokens = new ArrayList<>();
        StringBuilder number = new StringBuilder();
        String formula = text.replace(",", "");
        for (int i = 0; i < formula.length(); i++) {
            char c = formula.charAt(i);
            boolean sign = c == '-' && number.length() == 0 && (tokens.isEmpty() || isOperator(tokens.get(tokens.size() - 1)));
            if (Character.isDigit(c) || c == '.' || sign) {
                number.append(c);
            } else {
                if (number.length() > 0) {
                    tokens.add(number.toString());
                    number.setLength(0);
                }
                tokens.add(String.valueOf(c));
            }
        }
        if (number.length() > 0) {
            tokens.add(number.toString());
        }
        if (tokens.isEmpty()) {
            return 0.0;
        }
        int[] position = {0};
        return sum(tokens, position);
    }

    private static boolean isOperator(String token) {
        return token.length() == 1 && "+-×÷%^√".contains(token);
    }

    private static double sum(List<String> tokens, int[] position) {
        double value = product(tokens, position);
        while (position[0] < tokens.size()) {
            String operator = tokens.get(position[0]);
            if (!operator.equals("+") && !operator.equals("-")) {
                break;
            }
            position[0]++;
            double right = product(tokens, position);
            value = operator.equals("+") ? value + right : value - right;
        }
        return value;
    }

    private static double product(List<String> tokens, int[] position) {
        double value = power(tokens, position);
        while (position[0] < tokens.size()) {
            String operator = tokens.get(position[0]);
            if (!operator.equals("×") && !operator.equals("÷") && !operator.equals("%")) {
                break;
            }
            position[0]++;
            if (operator.equals("%") && (position[0] >= tokens.size() || isOperator(tokens.get(position[0])))) {
                value = value / 100.0;
                continue;
            }
            double right = power(tokens, position);
            if (operator.equals("×")) {
                value = value * right;
            } else if (operator.equals("÷")) {
                value = right == 0.0 ? Double.NaN : value / right;
            } else {
                value = value * right / 100.0;
            }
        }
        return value;
    }

    private static double power(List<String> tokens, int[] position) {
        double base = operand(tokens, position);
        if (position[0] < tokens.size() && tokens.get(position[0]).equals("^")) {
            position[0]++;
            return Math.pow(base, power(tokens, position));
        }
        return base;
    }

    private static double operand(List<String> tokens, int[] position) {
        if (position[0] >= tokens.size()) {
            return 0.0;
        }
        String token = tokens.get(position[0]);
        position[0]++;
        if (token.equals("√")) {
            return Math.sqrt(operand(tokens, position));
        }
        if (isOperator(token)) {
            return 0.0;
        }
        try {
            return Double.parseDouble(token);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
