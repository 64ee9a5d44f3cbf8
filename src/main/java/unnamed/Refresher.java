/*
 * Lets any code repaint the screen that was shown most recently.
 */
package unnamed;

public final class Refresher {
    // The last BaseScreen shown.
    public static BaseScreen screen;

    public static void refresh() {
        screen.refresh();
    }
}
