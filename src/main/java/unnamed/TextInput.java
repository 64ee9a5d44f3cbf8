/*
 * A TextField made with the given label, text, maximum size and input constraints.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextField;

public final class TextInput extends TextField {
    public TextInput(String label, String text, int maxSize, int constraints, String name, Display d) {
        super(label, text, maxSize, constraints);
    }
}
