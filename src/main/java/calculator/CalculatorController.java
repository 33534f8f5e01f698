package calculator;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/*
 * The calculator controller: it takes the button ids from getNextButton() and
 * writes the display, working as a pocket calculator does. The number being
 * entered is read back from the display.
 */
public class CalculatorController {

    // the length of the longest string the display expects, the sample text
    // in CalculatorGUI.createGUI()
    private static final int DISPLAY_LENGTH = 23;

    private Calculator calculator;

    // the result so far, and the label of the operation waiting for the next
    // number ("=" when none is waiting)
    private BigDecimal total = BigDecimal.ZERO;
    private String operation = "=";

    // true when the next digit starts a new number instead of extending the display
    private boolean newNumber = true;

    public CalculatorController(Calculator calculator) {
        this.calculator = calculator;
    }

    // Handles the buttons in the order they were pushed, forever. This must not
    // be called on the Swing event thread, see CalculatorGUI.getNextButton().
    public void run() {
        while (true) {
            press(calculator.getNextButton());
        }
    }

    private void press(int buttonid) {
        String label = Calculator.buttonLabels[buttonid];
        try {
            switch (label) {
                case "C":
                    clear("0");
                    break;
                case "CE":
                    calculator.setDisplay("0");
                    newNumber = true;
                    break;
                case "+/-":
                    show(shown().negate());
                    break;
                case "sqrt":
                    show(shown().sqrt(MathContext.DECIMAL128));
                    newNumber = true;
                    break;
                case "+": case "-": case "*": case "/": case "=":
                    total = work(total, operation, shown());
                    show(total);
                    operation = label;
                    newNumber = true;
                    break;
                default: // a digit or "."
                    String text = newNumber ? "0" : calculator.getDisplay();
                    if (label.equals(".")) {
                        calculator.setDisplay(text.contains(".") ? text : text + ".");
                    } else {
                        calculator.setDisplay(text.equals("0") ? label : text + label);
                    }
                    newNumber = false;
            }
        } catch (ArithmeticException e) {
            // division by zero, or the root of a negative number
            clear("Error");
        }
    }

    // forgets the pending operation and shows text
    private void clear(String text) {
        total = BigDecimal.ZERO;
        operation = "=";
        newNumber = true;
        calculator.setDisplay(text);
    }

    // the number on the display; "Ready" and "Error" count as 0
    private BigDecimal shown() {
        try {
            return new BigDecimal(calculator.getDisplay());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    // works out left operation right; "=" gives right
    private static BigDecimal work(BigDecimal left, String operation, BigDecimal right) {
        switch (operation) {
            case "+": return left.add(right);
            case "-": return left.subtract(right);
            case "*": return left.multiply(right);
            case "/": return left.divide(right, MathContext.DECIMAL128);
            default: return right;
        }
    }

    // writes value as by hand, with no trailing zeros, its decimals rounded to fit the display
    private void show(BigDecimal value) {
        value = value.stripTrailingZeros();
        int excess = value.toPlainString().length() - DISPLAY_LENGTH;
        if (excess > 0 && value.scale() > 0) {
            value = value.setScale(Math.max(0, value.scale() - excess), RoundingMode.HALF_UP).stripTrailingZeros();
        }
        calculator.setDisplay(value.toPlainString());
    }
}
