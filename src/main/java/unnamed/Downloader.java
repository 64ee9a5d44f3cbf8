/*
 * Fetches a sound over HTTP on its own thread and plays it at a set volume. run sends a Request
 * with this object as the handler. The Request calls handle with the downloaded bytes, or onError
 * on failure. Any failure, in the download or in the player, is logged with the sound's title and
 * shown as an error Alert.
 */
package unnamed;

import java.io.ByteArrayInputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class Downloader extends Thread implements ResponseHandler {
    private Display display;
    private String title;
    private String url;
    private int volume;

    public Downloader(Display d, String title, String url, int volume, int unusedNumber, boolean unusedFlag) {
        display = d;
        this.title = title;
        this.url = url;
        this.volume = volume;
    }

    public final void run() {
        new Request(url, this).send();
    }

    public final int handle(Request response) {
        try {
            Player player = Manager.createPlayer(new ByteArrayInputStream(response.getBytes()), response.contentType);
            // The player must be realized before getControl can return a VolumeControl; a player
            // without one plays at its own level.
            player.realize();
            VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
            if (control != null) {
                control.setLevel(volume);
            }
            player.start();
        } catch (Exception e) {
            onError(e);
        }
        return 0;
    }

    public final void onError(Exception e) {
        MessageLog.append(title + ": " + e);
        display.setCurrent(new Alert(title, e.toString(), null, AlertType.ERROR));
    }

    public final void onFinished() {
    }
}
