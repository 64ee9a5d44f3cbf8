/*
 * A list entry that shows a fixed label and carries an index. It passes null to ListEntry and
 * returns -1 as its key code for every option.
 */
package unnamed;

public final class Option extends ListEntry {
    public int index;
    private String label;

    public Option(String text, int idx) {
        super(null);
        index = idx;
        label = text;
    }

    public final int getKeyCode() {
        return -1;
    }

    public final int getIdleColor() {
        return Constants.IDLE_COLOR;
    }

    public final int getActiveColor() {
        return Constants.ACTIVE_COLOR;
    }

    public final String toString() {
        return label;
    }
}
