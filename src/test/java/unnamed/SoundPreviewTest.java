package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class SoundPreviewTest extends Phone implements ResponseHandler {
    private Vector asked = new Vector();
    private HttpServer server;
    private StringBuffer calls = new StringBuffer();

    public void onFinished() {
        calls.append("finished");
    }

    public int handle(Request response) {
        calls.append("handle ");
        return 0;
    }

    public void onError(Exception e) {
        calls.append(e.getMessage() + " ");
    }

    // The sound server's stand-in: serves stubs/sounds and records each path asked for.
    private void serve() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                asked.addElement(exchange.getRequestURI().getPath());
                File file = new File("stubs/sounds" + exchange.getRequestURI().getPath());
                byte[] body = file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0];
                exchange.getResponseHeaders().set("Content-Type", "audio/x-wav");
                exchange.sendResponseHeaders(file.exists() ? 200 : 404, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    // Play on the sound list or the gauge; waits for the download to end.
    private void play(OptionsScreen options, int sound) throws Exception {
        options.soundList.setSelectedIndex(sound, true);
        options.commandAction(options.playCommand, sound == 0 ? options.soundList : options.volumeGauge);
        Thread[] threads = new Thread[Thread.activeCount() + 10];
        for (int i = Thread.enumerate(threads) - 1; i >= 0; i--) {
            if (threads[i] instanceof Downloader) {
                threads[i].join();
            }
        }
    }

    @Test
    public void playFetchesAndPlaysEachSelectedSound() throws Exception {
        serve();
        MessageLog.clear();
        OptionsScreen options = openOptions();
        play(options, 0);
        play(options, 2);
        assertEquals("[/beep.wav, /buzz.wav]", asked.toString());
        assertFalse(MessageLog.getLog(), MessageLog.hasContent());
    }

    @Test
    public void playWithTheServerDownShowsAnAlertAndLogs() throws Exception {
        MessageLog.clear();
        OptionsScreen options = openOptions();
        Displayable form = display.getCurrent();
        play(options, 0);
        Alert alert = (Alert) waitFor(form, true);
        assertEquals("Beep", alert.getTitle());
        play(options, 1);
        assertEquals("Tone", ((Alert) waitFor(alert, true)).getTitle());
        String log = MessageLog.getLog();
        assertTrue(log, log.startsWith("Beep: ") && log.indexOf("\n\nTone: ") > 0 && log.endsWith("\n\n"));
    }

    @Test
    public void requestKeepsTheByteSinkRules() throws Exception {
        serve();
        Request request = new Request("http://localhost:8765/beep.wav", this);
        request.writeShort((short) 0x1234);
        request.writeChars("A");
        request.writeString("\u0141z");
        assertNull(request.getBytes());
        request.send();
        assertEquals("handle finished", calls.toString());
        assertEquals(1250, request.getBytes().length);
        assertTrue(request.toHex().startsWith("12340041417a52494646"));
        assertTrue(request.toText().startsWith("\u0012\u0034\u0000AAzRIFF"));

        calls.setLength(0);
        request = new Request("http://localhost:8765/none.wav", this);
        request.send();
        assertEquals("404 finished", calls.toString());
        assertNull(request.getBytes());
    }
}
