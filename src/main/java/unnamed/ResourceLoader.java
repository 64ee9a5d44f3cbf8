/*
 * Splits a bundled text resource into per-column lists of strings.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public final class ResourceLoader {
    // One row a line, its n columns separated by '|'; Vector i holds column i of every row.
    public final Vector[] readColumns(String path, int n) {
        Vector[] columns = new Vector[n];
        for (int i = 0; i < n; i++) {
            columns[i] = new Vector();
        }
        StringBuffer cell = new StringBuffer();
        int column = 0;
        try {
            InputStream in = getClass().getResourceAsStream(path);
            int c;
            do {
                // Bytes are taken one per char with no character decoding, so a '\r' before '\n'
                // stays in the last cell.
                c = in.read();
                if (c == '|') {
                    // Rows may hold at most n-1 separators; one more indexes past columns.
                    columns[column++].addElement(cell.toString());
                    cell.setLength(0);
                } else if (c == '\n' || c == -1) {
                    // Blank lines add nothing, but a trailing '|' adds an empty cell: "a|" gives
                    // "a" and "". A last line with no newline still counts, and an empty file
                    // yields n empty Vectors.
                    if (column > 0 || cell.length() > 0) {
                        columns[column].addElement(cell.toString());
                    }
                    column = 0;
                    cell.setLength(0);
                } else {
                    cell.append((char) c);
                }
            } while (c != -1);
            in.close();
        } catch (IOException e) {
            MessageLog.append(e.toString());
        }
        return columns;
    }
}
