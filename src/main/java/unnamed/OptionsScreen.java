/*
 * Builds an LCDUI form that edits the shared Settings instance and shows it at once. The
 * constructor copies current values into text fields, choice groups, a gauge and a slider, and
 * remembers the screen it replaced. OK copies every field back into Settings, applies and saves
 * them, calls Refresher.refresh and returns to the earlier screen, while Exit returns without
 * writing anything. The Play item command previews the selected sound through a Downloader at the
 * gauge's volume. selectedFlags is shared by the constructor and the OK handler, in the order of
 * the featureChoice entries.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.TextField;

public final class OptionsScreen implements CommandListener, ItemCommandListener {
    private Display display;
    private Displayable previousScreen;
    public TextInput quoteSeparatorField;
    public TextInput replySeparatorField;
    public TextInput textBarField;
    public IntSlider sliderField;
    private Form form;
    public ChoiceGroup soundList;
    public ChoiceGroup orderChoice;
    public Gauge volumeGauge;
    public Command okCommand = new Command(Strings.optionsOkLabel, Command.OK, 1);
    public Command playCommand = new Command(Strings.playLabel, Command.ITEM, 10);
    public Command cancelCommand = new Command(Strings.optionsExitLabel, Command.EXIT, 99);
    public Settings settings;
    /**
     * Three column vectors read from /sounds/res.txt, indexed by the same row: column 2 holds the
     * labels shown in soundList, and previewSound takes the URL from column 1 and the title from
     * column 0.
     */
    public Vector[] soundEntries;
    /**
     * Twelve flags in the same order as the featureChoice items; also reused as the output array
     * for getSelectedFlags on OK.
     */
    public boolean[] selectedFlags;
    public ChoiceGroup featureChoice;
    public ChoiceGroup layoutChoice;

    public OptionsScreen(Display d) {
        display = d;
        // Captured before setCurrent(form) replaces it, so closeScreen can return to it.
        previousScreen = d.getCurrent();
        settings = Settings.getInstance();
        form = new Form(Strings.optionsTitle);
        featureChoice = new ChoiceGroup(Strings.featuresTitle, Choice.MULTIPLE);
        featureChoice.append(Strings.feature1Label, null);
        featureChoice.append(Strings.feature2Label, null);
        featureChoice.append(Strings.feature3Label, null);
        featureChoice.append(Strings.feature4Label, null);
        featureChoice.append(Strings.feature5Label, null);
        featureChoice.append(Strings.feature6Label, null);
        featureChoice.append(Strings.feature7Label, null);
        featureChoice.append(Strings.feature8Label, null);
        featureChoice.append(Strings.feature9Label, null);
        featureChoice.append(Strings.feature10Label, null);
        featureChoice.append("Information panel", null);
        featureChoice.append("TEST FUNCTIONS", null);
        // Positions must match the append order above: index 10 is the information panel and index
        // 11 the test functions.
        selectedFlags = new boolean[]{settings.featureFlag1, settings.featureFlag2, settings.featureFlag3, settings.featureFlag4, settings.featureFlag5, settings.featureFlag6, settings.featureFlag7, settings.featureFlag8, settings.featureFlag9, settings.featureFlag10, settings.infoPanelEnabled, settings.testFunctionsEnabled};
        featureChoice.setSelectedFlags(selectedFlags);
        replySeparatorField = new TextInput(Strings.replySeparatorLabel, settings.replySeparator, 64, TextField.ANY, "replyseparator", d);
        quoteSeparatorField = new TextInput(Strings.quoteSeparatorLabel, settings.quoteSeparator, 64, TextField.ANY, "quoteseparator", d);
        sliderField = new IntSlider(Strings.sliderLabel, settings.sliderValue, 1, 30);
        layoutChoice = new ChoiceGroup(Strings.layoutTitle, Choice.POPUP);
        layoutChoice.append(Strings.layoutOption1Label, null);
        layoutChoice.append(Strings.layoutOption2Label, null);
        layoutChoice.append(Strings.layoutOption3Label, null);
        layoutChoice.append(Strings.layoutOption4Label, null);
        // ChoiceGroup.setSelectedIndex throws IndexOutOfBoundsException when the stored index is
        // outside 0..3; unlike the sound index below, this call is not wrapped in a try block.
        layoutChoice.setSelectedIndex(settings.layout, true);
        orderChoice = new ChoiceGroup(Strings.orderTitle, Choice.POPUP);
        orderChoice.append(Strings.orderOption1Label, null);
        orderChoice.append(Strings.orderOption2Label, null);
        orderChoice.append(Strings.orderOption3Label, null);
        orderChoice.setSelectedIndex(settings.order, true);
        textBarField = new TextInput(Strings.textBarLabel, settings.textBar, 150, TextField.ANY, "textbar", d);
        soundList = new ChoiceGroup(Strings.soundsLabel, Choice.POPUP);
        // The gauge has 10 steps while settings.volume is stored ten times larger: volume 75 shows
        // as level 7, and OK stores 7 * 10 = 70, so values that are not multiples of 10 round
        // down.
        volumeGauge = new Gauge(Strings.volumeLabel, true, 10, settings.volume / 10);
        soundEntries = new ResourceLoader().readColumns("/sounds/res.txt", 3);
        Enumeration enumeration = soundEntries[2].elements();
        while (enumeration.hasMoreElements()) {
            soundList.append((String) enumeration.nextElement(), null);
        }
        // If the stored sound index is out of range for the list just loaded, for example because
        // the file has fewer rows, the exception is caught and settings.soundIndex is reset to 0,
        // while the list keeps its default selection.
        try {
            soundList.setSelectedIndex(settings.soundIndex, true);
        } catch (Exception e) {
            settings.soundIndex = 0;
        }
        // The order of these appends is the order the items appear on the form.
        form.append(replySeparatorField);
        form.append(quoteSeparatorField);
        form.append(soundList);
        form.append(volumeGauge);
        form.append(featureChoice);
        form.append(layoutChoice);
        form.append(orderChoice);
        form.append(sliderField);
        form.append(textBarField);
        // Play is attached to both the sound list and the gauge, so a sound can be previewed after
        // changing either one.
        soundList.addCommand(playCommand);
        soundList.setItemCommandListener(this);
        volumeGauge.addCommand(playCommand);
        volumeGauge.setItemCommandListener(this);
        form.addCommand(okCommand);
        form.addCommand(cancelCommand);
        form.setCommandListener(this);
        d.setCurrent(form);
    }

    public final void commandAction(Command cmd, Displayable d) {
        if (cmd == okCommand) {
            settings.replySeparator = replySeparatorField.getString();
            settings.quoteSeparator = quoteSeparatorField.getString();
            settings.soundIndex = soundList.getSelectedIndex();
            settings.volume = volumeGauge.getValue() * 10;
            // getSelectedFlags fills the array in featureChoice order, and the lines below copy it
            // back into Settings by position, so the array must stay in step with the constructor.
            featureChoice.getSelectedFlags(selectedFlags);
            settings.featureFlag1 = selectedFlags[0];
            settings.featureFlag2 = selectedFlags[1];
            settings.featureFlag3 = selectedFlags[2];
            settings.featureFlag4 = selectedFlags[3];
            settings.featureFlag5 = selectedFlags[4];
            settings.featureFlag6 = selectedFlags[5];
            settings.featureFlag7 = selectedFlags[6];
            settings.featureFlag8 = selectedFlags[7];
            settings.featureFlag9 = selectedFlags[8];
            settings.featureFlag10 = selectedFlags[9];
            settings.infoPanelEnabled = selectedFlags[10];
            settings.testFunctionsEnabled = selectedFlags[11];
            settings.sliderValue = sliderField.getSelectedValue();
            settings.layout = layoutChoice.getSelectedIndex();
            settings.order = orderChoice.getSelectedIndex();
            settings.textBar = textBarField.getString();
            // apply and save run only after every field has been written, so both see the complete
            // set of new values; the refresh and screen switch follow.
            settings.apply();
            settings.save();
            Refresher.refresh();
            closeScreen();
        }
        if (cmd == cancelCommand) {
            closeScreen();
        }
    }

    public final void commandAction(Command cmd, Item item) {
        if (cmd == playCommand) {
            previewSound();
        }
    }

    /**
     * The screen that was current at construction must be a Canvas, because its full-screen mode
     * is reset from settings.fullScreen on both OK and Exit.
     */
    private void closeScreen() {
        if (display != null) {
            display.setCurrent(previousScreen);
        }
        ((Canvas) previousScreen).setFullScreenMode(settings.fullScreen);
    }

    private void previewSound() {
        // The selected row picks the URL from column 1 and the title from column 0, and the volume
        // is scaled by 10 as on OK, so the preview uses unsaved form values.
        int selectedIndex = soundList.getSelectedIndex();
        String url = (String) soundEntries[1].elementAt(selectedIndex);
        String title = (String) soundEntries[0].elementAt(selectedIndex);
        int volume = volumeGauge.getValue() * 10;
        new Downloader(display, title, url, volume, 0, false).start();
    }
}
