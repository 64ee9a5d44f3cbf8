/*
 * A five-row menu built on BaseScreen, which opens with the cursor on the stored pageIndex.
 * selectItem sets selected and returns the one shared PageEntry, so each returned entry reflects
 * only the most recent call. OK stores the cursor as pageIndex and closes. Save stores it as
 * savedPageIndex, persists the settings and refreshes so the marker moves. Exit closes without
 * changes.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public final class PageScreen extends BaseScreen implements CommandListener {
    /**
     * The field initializer passes this before the constructor body runs, so PageEntry must only
     * keep the reference and not read screen state yet.
     */
    private PageEntry entry = new PageEntry(this);
    public int savedIndex;
    public Settings settings;
    private Command okCommand = new Command(Strings.okLabel, Command.OK, 1);
    private Command saveCommand = new Command(Strings.saveLabel, Command.OK, 2);
    private Command cancelCommand = new Command(Strings.exitLabel, Command.EXIT, 99);
    public int selected;

    public PageScreen(Display d) {
        settings = Settings.getInstance();
        titleItem = new LabelItem(Strings.pageScreenTitle);
        addCommand(okCommand);
        addCommand(saveCommand);
        addCommand(cancelCommand);
        setCommandListener(this);
        savedIndex = settings.savedPageIndex;
        setCursor(settings.pageIndex);
        show(d);
    }

    public final BaseItem selectItem(int index) {
        // Rows 5 and above throw, matching getItemCount.
        if (index >= 5) {
            throw new IndexOutOfBoundsException();
        }
        selected = index;
        return entry;
    }

    public final void commandAction(Command cmd, Displayable d) {
        if (cmd == okCommand) {
            commitAndClose();
        }
        if (cmd == saveCommand) {
            // The chained assignment keeps the marker field and the stored setting equal.
            settings.savedPageIndex = savedIndex = super.cursor;
            settings.save();
            refresh();
        }
        if (cmd == cancelCommand) {
            close();
        }
    }

    public final void commitAndClose() {
        // Sets pageIndex in memory only; unlike Save, this path does not call settings.save().
        settings.pageIndex = super.cursor;
        close();
    }

    public final int getItemCount() {
        return 5;
    }
}
