/*
 * Checks the main menu's two entries, and that opening each leads to the page screen and the
 * options form.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class MainTest extends Phone {
    @Test
    public void mainScreenListsBothScreensAndOpensEach() throws Exception {
        assertEquals(2, mainScreen.getItemCount());
        assertEquals(Strings.pageScreenTitle, mainScreen.selectItem(0).toString());
        assertEquals(Strings.optionsTitle, mainScreen.selectItem(1).toString());
        assertTrue(open(0) instanceof PageScreen);
        // Returns to the main screen, since open presses on whichever screen is current.
        start();
        assertEquals(Strings.optionsTitle, open(1).getTitle());
    }
}
