/*
 * Checks that the options form loads its controls from Settings, stores them only on OK, and
 * resets an out-of-range sound index.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class OptionsScreenTest extends Phone {
    @Test
    public void formShowsTheStoredValuesAndOkStoresTheChanges() throws Exception {
        settings.volume = 30;
        settings.sliderValue = 12;
        settings.featureFlag3 = true;
        settings.soundIndex = 1;
        OptionsScreen options = openOptions();
        // The volume gauge holds volume in tens: 30 shows as 3, and setting 8 below stores 80.
        assertEquals(3, options.volumeGauge.getValue());
        assertEquals(12, options.sliderField.getSelectedValue());
        // Feature flags map to choices counted from zero, so featureFlag3 is choice 2 and choice 0
        // is featureFlag1.
        assertTrue(options.featureChoice.isSelected(2));
        assertEquals(1, options.soundList.getSelectedIndex());
        options.replySeparatorField.setString("--");
        options.featureChoice.setSelectedIndex(0, true);
        options.volumeGauge.setValue(8);
        // The slider reads back one above the gauge value here: 29 stores as 30.
        options.sliderField.setValue(29);
        assertSame(mainScreen, press(Strings.optionsOkLabel, true));
        Settings stored = new Settings();
        assertEquals("--", stored.replySeparator);
        assertEquals(80, stored.volume);
        assertEquals(30, stored.sliderValue);
        // Selecting featureFlag1 turns on fullScreen, both in the re-read record and in the shared
        // settings.
        assertTrue(stored.featureFlag3 && stored.fullScreen && settings.fullScreen);
    }

    @Test
    public void exitStoresNothing() throws Exception {
        settings.textBar = "";
        openOptions().textBarField.setString("changed");
        assertSame(mainScreen, press(Strings.optionsExitLabel, true));
        assertEquals("", settings.textBar);
    }

    @Test
    public void soundIndexOutsideTheListOpensAtZero() throws Exception {
        settings.soundIndex = 7;
        assertEquals(0, openOptions().soundList.getSelectedIndex());
        assertEquals(0, settings.soundIndex);
    }
}
