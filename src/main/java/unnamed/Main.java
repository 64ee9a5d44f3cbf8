/*
 * Starts the app on a menu with two entries: the page screen and the options form. The menu is a
 * BaseScreen over the options array. Its Open and Exit commands both arrive at commandAction. That
 * method picks what to open by the index stored in the highlighted Option, not by its place in the
 * list.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public final class Main extends MIDlet implements CommandListener {
    private Display display;
    private Command openCommand = new Command(Strings.openLabel, Command.ITEM, 1);
    private Command exitCommand = new Command(Strings.exitLabel, Command.EXIT, 99);
    private Option[] options = {new Option(Strings.pageScreenTitle, 0), new Option(Strings.optionsTitle, 1)};
    private BaseScreen screen = new BaseScreen() {
        public final BaseItem selectItem(int index) {
            return options[index];
        }

        public final int getItemCount() {
            return options.length;
        }
    };

    public Main() {
        screen.titleItem = new LabelItem(Strings.appTitle);
        screen.addCommand(openCommand);
        screen.addCommand(exitCommand);
        screen.setCommandListener(this);
    }

    protected final void startApp() {
        display = Display.getDisplay(this);
        screen.show(display);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }

    public final void commandAction(Command cmd, Displayable d) {
        if (cmd == exitCommand) {
            notifyDestroyed();
        } else if (options[screen.cursor].index == 0) {
            new PageScreen(display);
        } else {
            new OptionsScreen(display);
        }
    }
}
