package calculator;

/*
 * What the calculator controller sees of the calculator: the display, read and
 * written as text, and the buttons, handed out by id as they are pushed.
 */
public interface Calculator {

    // the label of each button, indexed by button id
    String[] buttonLabels = {
        "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
        ".", "+", "-", "*", "/", "=",
        "C", "sqrt", "CE", "+/-"
    };

    // set the value of the display
    void setDisplay(String text);

    // get the current value of the display
    String getDisplay();

    // blocks until a button has been pushed, then returns its id
    int getNextButton();
}
