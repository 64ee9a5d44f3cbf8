/*
 * Text colors in RGB: idle is black, active is dark blue.
 */
package unnamed;

public interface Constants {
    int IDLE_COLOR = 0x000000;
    int ACTIVE_COLOR = 0x0000c0;
}
