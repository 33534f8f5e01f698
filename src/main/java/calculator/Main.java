package calculator;

public class Main {
    /**
     * This class only holds main(). The private constructor prevents instances.
     */
    private Main() { }

    /**
     * Main method, used as the starting point for the GUI
     */
    public static void main(String[] args) {
        // note that the CalculatorGUI object continues to exist beyond this method
        new CalculatorGUI();
    }
}
