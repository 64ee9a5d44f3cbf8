/*
 * Holds the user's options as one shared object and keeps them in a single record of the
 * "settings" record store. getInstance creates the object on first use, which loads the record if
 * there is one. save writes every field back, and apply derives fullScreen from the stored flags.
 * Fields are written and read as one fixed sequence, so the constructor and save must keep the
 * same order and types.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class Settings {
    private static Settings instance;
    /**
     * These defaults hold only when no record exists, or when reading stops before reaching that
     * field.
     */
    public int pageIndex;
    public int savedPageIndex = -1;
    public String replySeparator = "";
    public String quoteSeparator = "";
    public String textBar = "";
    public int soundIndex;
    public int volume = 50;
    public int sliderValue = 10;
    public int layout;
    public int order;
    public boolean featureFlag1;
    public boolean featureFlag2;
    public boolean featureFlag3;
    public boolean featureFlag4;
    public boolean featureFlag5;
    public boolean featureFlag6;
    public boolean featureFlag7;
    public boolean featureFlag8;
    public boolean featureFlag9;
    public boolean featureFlag10;
    public boolean infoPanelEnabled;
    public boolean testFunctionsEnabled;
    // Follows featureFlag1; not stored.
    public boolean fullScreen;

    /**
     * Not private: new Settings() reads the store again without touching the shared instance.
     */
    Settings() {
        try {
            RecordStore store = RecordStore.openRecordStore("settings", true);
            if (store.getNumRecords() > 0) {
                // Record ids start at 1, so this reads the one record that save adds.
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
                // If the record is shorter than this sequence, reading stops with an exception.
                // Fields read before that keep their stored values, and the rest keep their
                // defaults.
                pageIndex = in.readInt();
                savedPageIndex = in.readInt();
                replySeparator = in.readUTF();
                quoteSeparator = in.readUTF();
                textBar = in.readUTF();
                soundIndex = in.readInt();
                volume = in.readInt();
                sliderValue = in.readInt();
                layout = in.readInt();
                order = in.readInt();
                featureFlag1 = in.readBoolean();
                featureFlag2 = in.readBoolean();
                featureFlag3 = in.readBoolean();
                featureFlag4 = in.readBoolean();
                featureFlag5 = in.readBoolean();
                featureFlag6 = in.readBoolean();
                featureFlag7 = in.readBoolean();
                featureFlag8 = in.readBoolean();
                featureFlag9 = in.readBoolean();
                featureFlag10 = in.readBoolean();
                infoPanelEnabled = in.readBoolean();
                testFunctionsEnabled = in.readBoolean();
            }
            store.closeRecordStore();
        } catch (Exception e) {
            MessageLog.append(e.toString());
        }
        // This runs even after a failed load, so fullScreen matches featureFlag1 once construction
        // ends.
        apply();
    }

    public static Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    public final void apply() {
        // Call this after changing featureFlag1; save neither calls it nor stores fullScreen.
        fullScreen = featureFlag1;
    }

    public final void save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(pageIndex);
            out.writeInt(savedPageIndex);
            out.writeUTF(replySeparator);
            out.writeUTF(quoteSeparator);
            out.writeUTF(textBar);
            out.writeInt(soundIndex);
            out.writeInt(volume);
            out.writeInt(sliderValue);
            out.writeInt(layout);
            out.writeInt(order);
            out.writeBoolean(featureFlag1);
            out.writeBoolean(featureFlag2);
            out.writeBoolean(featureFlag3);
            out.writeBoolean(featureFlag4);
            out.writeBoolean(featureFlag5);
            out.writeBoolean(featureFlag6);
            out.writeBoolean(featureFlag7);
            out.writeBoolean(featureFlag8);
            out.writeBoolean(featureFlag9);
            out.writeBoolean(featureFlag10);
            out.writeBoolean(infoPanelEnabled);
            out.writeBoolean(testFunctionsEnabled);
            byte[] data = bytes.toByteArray();
            RecordStore store = RecordStore.openRecordStore("settings", true);
            // The store holds at most one record: the first save adds it, and later saves
            // overwrite record 1.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            MessageLog.append(e.toString());
        }
    }
}
