/*
 * Drives a real CalculatorGUI window by clicking its buttons and checking the display text. Each
 * test starts a daemon thread running a CalculatorController on a GUI subclass whose getNextButton
 * releases a semaphore permit before blocking. press clicks its buttons, then waits for one permit
 * per click, so the display is read only after the controller has handled them all. Calls within a
 * test share the controller's total and pending operation.
 */
package calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/*
 * Clicks the buttons of a real window, answered by a CalculatorController as
 * Main joins them, and reads the display.
 */
public class CalculatorTest {

    private CalculatorGUI gui;

    // a permit each time the controller asks for a button, so after n more
    // permits the n buttons clicked before have been handled
    private Semaphore asked = new Semaphore(0);

    @Before
    public void start() throws InterruptedException {
        gui = new CalculatorGUI() {
            @Override
            public int getNextButton() {
                asked.release();
                return super.getNextButton();
            }
        };
        Thread controller = new Thread(() -> new CalculatorController(gui).run());
        controller.setDaemon(true);
        controller.start();
        // Waits until the controller first asks for a button, so no click comes before it listens.
        assertTrue(asked.tryAcquire(5, TimeUnit.SECONDS));
    }

    @After
    public void close() {
        gui.dispose();
    }

    // clicks the buttons with the labels given, then checks the display
    private void press(String labels, String expected) throws InterruptedException {
        String[] keys = labels.split(" ");
        // The second component of the content pane must hold only JButtons, or the cast fails.
        Container buttons = (Container) gui.getContentPane().getComponent(1);
        for (String key : keys) {
            for (Component button : buttons.getComponents()) {
                if (((JButton) button).getText().equals(key)) {
                    ((JButton) button).doClick();
                }
            }
        }
        // Example: "1 2 + 7 =" gives five keys, so it waits for five permits.
        assertTrue(asked.tryAcquire(keys.length, 5, TimeUnit.SECONDS));
        assertEquals(expected, gui.getDisplay());
    }

    @Test
    public void entersANumber() throws InterruptedException {
        press("0 0 7 . 2 5", "7.25");
    }

    @Test
    public void worksOutTheOperationsLeftToRight() throws InterruptedException {
        press("1 2 + 7 =", "19");
        press("+ 1 =", "20");
        press(". 1 + . 2 =", "0.3");
        press("7 / 2 =", "3.5");
        press("6 / 2 =", "3");
        press("0 0 7 - 9 =", "-2");
        // Gives 20, not 14: pressing * first works out 2 + 3 = 5, then 5 * 4.
        press("2 + 3 * 4 =", "20");
        press("=", "20");
        // The DECIMAL128 quotient is rounded so its plain text fits 23 characters: "0." and 21
        // threes.
        press("1 / 3 =", "0.333333333333333333333");
    }

    @Test
    public void clearsAllOrTheEntry() throws InterruptedException {
        press("5 + 3 CE", "0");
        // CE leaves the pending 5 +, so 5 + 4 = 9; C below forgets it.
        press("4 =", "9");
        press("5 + 3 C", "0");
        press("4 =", "4");
    }

    @Test
    public void changesTheSign() throws InterruptedException {
        press("1 2 +/-", "-12");
        press("* 2 =", "-24");
    }

    @Test
    public void takesTheSquareRoot() throws InterruptedException {
        press("9 sqrt", "3");
        press("2 sqrt", "1.414213562373095048802");
    }

    @Test
    public void ignoresASecondPoint() throws InterruptedException {
        press("1 . . 5", "1.5");
        press("+ .", "0.");
    }

    @Test
    public void keysOnReadyDoNoHarm() throws InterruptedException {
        press("+ 3 =", "3");
    }

    @Test
    public void errorsStartAfresh() throws InterruptedException {
        press("5 / 0 =", "Error");
        press("7", "7");
        press("+ 1 =", "8");
        // The root of -4 throws ArithmeticException, which clears to "Error".
        press("4 +/- sqrt", "Error");
        press("= 6", "6");
    }
}
