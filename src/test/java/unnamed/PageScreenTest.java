/*
 * Checks the page list's cursor keys, the save command, OK versus Exit, and that the list has five
 * entries.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PageScreenTest extends Phone {
    private PageScreen openAt(int cursor) throws Exception {
        // The page screen opens with its cursor at the stored pageIndex.
        settings.pageIndex = cursor;
        return (PageScreen) open(0);
    }

    @Test
    public void keysMoveTheCursor() throws Exception {
        PageScreen page = openAt(1);
        // Game-action keys step the cursor; a number key jumps to the entry bound to it before the
        // next step.
        page.keyPressed(page.getKeyCode(Canvas.DOWN));
        assertEquals(2, page.cursor);
        page.keyPressed(Canvas.KEY_NUM0);
        page.keyPressed(page.getKeyCode(Canvas.UP));
        assertEquals(0, page.cursor);
        page.keyPressed(Canvas.KEY_NUM4);
        page.keyPressed(page.getKeyCode(Canvas.DOWN));
        assertEquals(4, page.cursor);
    }

    @Test
    public void saveMarksTheEntryAndStoresIt() throws Exception {
        PageScreen page = openAt(3);
        // Save stays on the page screen, so press does not wait for a screen change.
        press(Strings.saveLabel, false);
        assertEquals(3, new Settings().savedPageIndex);
        assertTrue(page.selectItem(3).toString().endsWith(Strings.savedMarker));
        assertEquals(Strings.pageOption1Label, page.selectItem(0).toString());
    }

    @Test
    public void okStoresTheCursorAndExitDoesNot() throws Exception {
        openAt(0).keyPressed(Canvas.KEY_NUM2);
        assertSame(mainScreen, press(Strings.okLabel, true));
        PageScreen page = (PageScreen) open(0);
        assertEquals(2, page.cursor);
        // The jump made before Exit is dropped: pageIndex keeps the 2 that OK stored.
        page.keyPressed(Canvas.KEY_NUM0);
        assertSame(mainScreen, press(Strings.exitLabel, true));
        assertEquals(2, settings.pageIndex);
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void onlyFiveEntries() throws Exception {
        openAt(0).selectItem(5);
    }
}
