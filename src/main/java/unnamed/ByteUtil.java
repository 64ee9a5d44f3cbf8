/*
 * Formats bytes as two-digit hex, or as one char each.
 */
package unnamed;

public final class ByteUtil {
    public static String toHex(byte b) {
        // OR-ing in 256 forces three hex digits, then the first is dropped: -1 gives "1ff" then
        // "ff", and 10 gives "10a" then "0a".
        return Integer.toHexString((b & 255) | 256).substring(1);
    }

    // One char a byte, as ByteSink.writeString writes them.
    public static String toText(byte[] data, int length) {
        StringBuffer strB = new StringBuffer();
        for (int i = 0; i < length; i++) {
            strB.append((char) (data[i] & 255));
        }
        return strB.toString();
    }
}
