/*
 * A fixed line of text, such as a screen title, drawn in the screen's font with the shared idle
 * and active colors.
 */
package unnamed;

public final class LabelItem extends BaseItem {
    private String text;

    public LabelItem(String label) {
        super(null);
        text = label;
    }

    public final int getIdleColor() {
        return Constants.IDLE_COLOR;
    }

    public final int getActiveColor() {
        return Constants.ACTIVE_COLOR;
    }

    public final String toString() {
        return text;
    }
}
