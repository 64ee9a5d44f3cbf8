/*
 * A screen entry that can also bind a key which selects it directly.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public abstract class ListEntry extends BaseItem {
    public ListEntry(Font f) {
        super(f);
    }

    // The key code that moves the cursor to this entry; -1 for none.
    public abstract int getKeyCode();
}
