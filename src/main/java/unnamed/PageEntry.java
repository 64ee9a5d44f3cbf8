/*
 * A single reusable list entry for PageScreen. The screen sets its selected field before handing
 * out this entry, and the entry reads that field to build its label and key code. It appends the
 * saved marker when the row equals the screen's savedIndex.
 */
package unnamed;

public final class PageEntry extends ListEntry {
    private final PageScreen screen;

    public PageEntry(PageScreen parent) {
        super(Platform.getDefault());
        this.screen = parent;
    }

    public final int getIdleColor() {
        return Constants.IDLE_COLOR;
    }

    public final int getActiveColor() {
        return Constants.ACTIVE_COLOR;
    }

    // Character code '0' + entry index
    public final int getKeyCode() {
        // For example, row 3 gives '3', character code 51.
        return screen.selected + '0';
    }

    public final String toString() {
        StringBuffer strB = new StringBuffer();
        // Cases 0 to 4 cover the five rows PageScreen reports; any other value leaves the label
        // empty.
        switch (screen.selected) {
            case 0:
                strB.append(Strings.pageOption1Label);
                break;
            case 1:
                strB.append(Strings.pageOption2Label);
                break;
            case 2:
                strB.append(Strings.pageOption3Label);
                break;
            case 3:
                strB.append(Strings.soundsLabel);
                break;
            case 4:
                strB.append(Strings.pageOption5Label);
                break;
        }
        // Marks the row stored by the Save command, so after Save and refresh the marker moves to
        // the cursor row.
        if (screen.selected == screen.savedIndex) {
            strB.append(Strings.savedMarker);
        }
        return strB.toString();
    }
}
