/*
 * Gives the tests a running copy of the app, plus helpers to drive it. The emulator starts on the
 * first test only, with an in-memory record store. So the main screen, the Settings singleton and
 * the stored record carry over between tests in one run, and start puts the main screen back
 * before each test.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts Program once in the headless emulator; each test begins on its main screen.
public abstract class Phone {
    static Display display;
    static BaseScreen mainScreen;
    Settings settings = Settings.getInstance();

    @Before
    public void start() throws Exception {
        if (display == null) {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "unnamed.Main"});
            display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
            // Waits for the first screen the app shows and keeps it as the main screen.
            mainScreen = (BaseScreen) waitFor(null, true);
        }
        display.setCurrent(mainScreen);
        waitFor(mainScreen, false);
    }

    // Waits until the current screen leaves d (change) or is d.
    static Displayable waitFor(Displayable d, boolean change) throws Exception {
        // Polls every 10 ms up to 500 times, about five seconds, and returns whatever is current
        // even when the wait runs out.
        for (int i = 0; i < 500 && (display.getCurrent() == d) == change; i++) {
            Thread.sleep(10);
        }
        return display.getCurrent();
    }

    static Object call(Displayable d, String method) throws Exception {
        // Calls a no-argument method declared on Displayable, opened with setAccessible.
        Method m = Displayable.class.getDeclaredMethod(method);
        m.setAccessible(true);
        return m.invoke(d);
    }

    // Presses the command with this label on the current screen; where it leaves the screen, waits for the next.
    static Displayable press(String label, boolean leaves) throws Exception {
        Displayable d = display.getCurrent();
        Vector commands = (Vector) call(d, "getCommands");
        for (int i = 0; i < commands.size(); i++) {
            Command c = (Command) commands.elementAt(i);
            // Every command with a matching label is dispatched through the emulator's display
            // access.
            if (c.getLabel().equals(label)) {
                MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(c, d);
            }
        }
        return leaves ? waitFor(d, true) : d;
    }

    static Displayable open(int entry) throws Exception {
        mainScreen.setCursor(entry);
        return press(Strings.openLabel, true);
    }

    static OptionsScreen openOptions() throws Exception {
        return (OptionsScreen) call(open(1), "getCommandListener");
    }
}
