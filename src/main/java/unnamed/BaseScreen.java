/*
 * Draws a title row and a list of entries on a Canvas, and moves a highlight cursor over them.
 * Subclasses supply the entries through getItemCount and selectItem. show must run before close,
 * because close returns to whatever was current when show ran.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class BaseScreen extends Canvas {
    public BaseItem titleItem;
    public int cursor;
    private Display display;
    private Displayable previousScreen;

    public abstract BaseItem selectItem(int index);

    public abstract int getItemCount();

    public final void setCursor(int index) {
        cursor = index;
        repaint();
    }

    public final void show(Display d) {
        display = d;
        previousScreen = d.getCurrent();
        // This is read on every show, so a changed full-screen option applies from the next screen
        // opened.
        setFullScreenMode(Settings.getInstance().fullScreen);
        d.setCurrent(this);
    }

    public final void close() {
        display.setCurrent(previousScreen);
    }

    public final void refresh() {
        repaint();
    }

    protected final void showNotify() {
        Refresher.screen = this;
    }

    protected final void paint(Graphics g) {
        Font own = g.getFont();
        g.setColor(0xffffff);
        g.fillRect(0, 0, getWidth(), getHeight());
        int y = 0;
        // Index -1 is the title; selectItem(i) is called right before entry i is drawn.
        for (int i = -1; i < getItemCount(); i++) {
            BaseItem item = i < 0 ? titleItem : selectItem(i);
            Font font = item.font == null ? own : item.font;
            g.setFont(font);
            g.setColor(i == cursor ? item.getActiveColor() : item.getIdleColor());
            g.drawString(item.toString(), 2, y, Graphics.TOP | Graphics.LEFT);
            // Each row moves down by the height of its own font.
            y += font.getHeight();
        }
    }

    protected final void keyPressed(int keyCode) {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            // Every entry must be a ListEntry or this cast throws; a key bound to an entry wins
            // over that key's game action, and the first matching entry is taken.
            int key = ((ListEntry) selectItem(i)).getKeyCode();
            if (key != -1 && key == keyCode) {
                setCursor(i);
                return;
            }
        }
        int action = getGameAction(keyCode);
        // UP on the first entry and DOWN on the last do nothing.
        if (action == UP && cursor > 0) {
            setCursor(cursor - 1);
        } else if (action == DOWN && cursor < count - 1) {
            setCursor(cursor + 1);
        }
    }
}
