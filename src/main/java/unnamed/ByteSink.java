/*
 * Abstract byte writer whose subclasses supply writeByte; every other write method funnels its
 * data through that one call. getBytes and toHex expose the buffer only once a subclass sets
 * ready, and return null before that.
 */
package unnamed;

public abstract class ByteSink {
    public byte[] buffer;
    public boolean ready;

    public abstract void writeByte(byte b);

    /**
     * Writes big-endian, high byte first: 0x1234 writes 0x12 and then 0x34.
     */
    public final synchronized void writeShort(short s) {
        writeByte((byte) ((s >>> 8) & 0xff));
        writeByte((byte) (s & 255));
    }

    public final synchronized void writeBytesRange(byte[] data, int offset, int length) {
        for (int i = 0; i < length; i++) {
            writeByte(data[i + offset]);
        }
    }

    public synchronized void writeBytes(byte[] data) {
        writeBytesRange(data, 0, data.length);
    }

    public final void writeChars(String str) {
        int max = str.length();
        for (int i = 0; i < max; i++) {
            // Each char goes out as two bytes through writeShort, so "Ab" becomes 00 41 00 62.
            writeShort((short) str.charAt(i));
        }
    }

    public final void writeString(String str) {
        int max = str.length();
        for (int i = 0; i < max; i++) {
            writeByte((byte) (str.charAt(i) & 255));
        }
    }

    public final byte[] getBytes() {
        if (ready) {
            return buffer;
        }
        return null;
    }

    public final String toHex() {
        if (!ready) {
            return null;
        }
        StringBuffer strB = new StringBuffer();
        for (int i = 0; i < buffer.length; i++) {
            strB.append(ByteUtil.toHex(buffer[i]));
        }
        return strB.toString();
    }

    public final String toText() {
        return ByteUtil.toText(buffer, buffer.length);
    }
}
