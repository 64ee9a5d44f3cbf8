/*
 * Hands out the device's default font.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public final class Platform {
    public static Font getDefault() {
        return Font.getDefaultFont();
    }
}
