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
        // the controller answers the buttons of the window on this thread, off the Swing event thread
        new CalculatorController(new CalculatorGUI()).run();
    }
}
