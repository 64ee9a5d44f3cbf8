/*
 * Holds one process-wide text log in a static string. Each appended line is followed by a blank
 * line, getLog returns the whole text, and clear empties it.
 */
package unnamed;

public final class MessageLog {
    private static String log = "";

    private MessageLog() {
    }

    public static void append(String line) {
        log = log + line + "\n\n";
    }

    public static String getLog() {
        return log;
    }

    public static void clear() {
        log = "";
    }

    public static boolean hasContent() {
        return log.length() > 0;
    }
}
