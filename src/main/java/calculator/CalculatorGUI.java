package calculator;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

/*
 * Swing front end of the calculator. Button presses are queued and handed
 * out through getNextButton(); the display is read and written through the
 * Calculator interface.
 */
public class CalculatorGUI extends JFrame implements Calculator, ActionListener {

    // the text display
    private JTextField display;

    // a FIFO (first in first out) queue for communicating between this object
    // and the calculator controller.
    // ex. when the calculator controller calls 'getNextButton()' it halts
    // execution, waiting for the user to push a button.
    // The getNextButton() method call will return the button id that the
    // user pushed.
    // Button pushes made while the controller is busy are kept in the queue,
    // so later calls to getNextButton() return them in order without waiting.

    private IntPipe queue;

    /*
     * this array is used to specify the visual layout on the GUI.
     * each entry in buttonLayout specifies which button to place in the GUI.
     * -1 is used to specify an empty button slot. Any other value places the
     * button with that id, labelled from 'buttonLabels'.
     * There are 4 buttons per row.
     */

    private int[] buttonLayout = {
        16, 18, 19, 17,
        7, 8, 9, 14,
        4, 5, 6, 13,
        1, 2, 3, 12,
        0, 10, 15, 11
    };

    // the constructor for the GUI. Communication with the calculator is done
    // using the Calculator interface.
    public CalculatorGUI()
    {
        super("Calculator");
        // The queue is created before createGUI() because buttons can be clicked as soon as the
        // window becomes visible, and actionPerformed() adds to it.
        queue = new IntPipe();
        createGUI();
        // This must follow createGUI(), since display is only assigned there. It replaces the
        // sample text once the width has been fixed.
        setDisplay("Ready");
    }

    /*
     * Create all of the visual elements that make up the GUI
     */
    private void createGUI() {
        // pack() sizes the field to fit this sample text.
        display = new JTextField("-0.1234567890123456789+"); // length used for setting width, this is the longest string expected
        display.setHorizontalAlignment(JTextField.RIGHT);
        display.setEditable(false);
        display.setFont(new Font("Monospaced", Font.BOLD, 24));
        getContentPane().add(display, "North");

        // create the buttons using buttonLabels, and embed them within a
        // single panel. Each button's action command is set to its id,
        // attach this GUI object as an event listener for when
        // the button is clicked.
        JPanel buttonPanel = new JPanel(new GridLayout(0, 4)); // grid layout with 4 buttons per row
        // The 20 entries at 4 per row give 5 rows. GridLayout(0, 4) derives the row count from the
        // number of components added.
        for(int i = 0; i < buttonLayout.length; i++) {
            int buttonid = buttonLayout[i];
            if(buttonid == -1) {
                // empty slot, looks better than a borderless JButton
                buttonPanel.add(new JPanel());
            } else {
                // button
                JButton jb = new JButton(buttonLabels[buttonid]);
                // actionPerformed() reads the id back with Integer.parseInt, so the command must
                // stay a plain decimal number.
                jb.setActionCommand(String.valueOf(buttonid));
                jb.addActionListener(this);
                buttonPanel.add(jb);
            }
        }
        getContentPane().add(buttonPanel, "Center");

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Keeping the frame fixed preserves the width that pack() derives from the sample display
        // text.
        setResizable(false);
        pack();
        setVisible(true); // should be last.
    }

    /**** Calculator methods *********************************************/

    // set the value of the display, value is right justified
    public void setDisplay(String text)
    {
        display.setText(text);
    }

    // get the current value of the display
    public String getDisplay() {
        return display.getText();
    }

    // blocks until a button has been pushed, then returns its id
    public int getNextButton() {
        // This blocks the calling thread. Called on the Swing event thread, it would stop clicks
        // from ever being queued and would wait forever.
        return queue.remove();
    }

    /**** ActionListener methods *****************************************/

    // Implemented ActionListener method,
    // this method is invoked when an attached button is clicked.
    // If you look back at createGUI() you will see that this GUI object
    // has been attached as an event listener for all of the GUI's buttons.

    public void actionPerformed(ActionEvent evt) {
        // get the id of the button that was pushed, the button's action
        // command holds its id as a String, which we parse to an int
        int buttonPressed = Integer.parseInt(evt.getActionCommand());
        // Add buttonPressed to the queue.
        queue.add(buttonPressed);
    }

}// end class
