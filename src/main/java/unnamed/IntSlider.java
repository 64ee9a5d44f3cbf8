/*
 * An editable Gauge over min..max, kept as an offset from min: with min 1, gauge value 29 reads
 * back as 30.
 */
package unnamed;

import javax.microedition.lcdui.Gauge;

public final class IntSlider extends Gauge {
    private int min;

    public IntSlider(String label, int value, int min, int max) {
        super(label, true, max - min, value - min);
        this.min = min;
    }

    public final int getSelectedValue() {
        return getValue() + min;
    }
}
