/*
 * One row of a BaseScreen: toString gives its text, and subclasses pick its colors.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public abstract class BaseItem {
    // Null draws in the screen's own font.
    public Font font;

    public BaseItem(Font f) {
        font = f;
    }

    public abstract int getIdleColor();

    public abstract int getActiveColor();
}
