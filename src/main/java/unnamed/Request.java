/*
 * Downloads a URL into bytes and reports to a ResponseHandler. send blocks and accepts only HTTP
 * 200. It copies the body byte by byte through writeByte, stores the result in buffer, marks it
 * ready, then calls handle. Any failure, including one thrown from handle, goes to onError, and
 * onFinished always follows.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class Request extends ByteSink {
    private String url;
    private ResponseHandler handler;
    private ByteArrayOutputStream body = new ByteArrayOutputStream();
    public String contentType;

    public Request(String url, ResponseHandler handler) {
        this.url = url;
        this.handler = handler;
    }

    public final synchronized void writeByte(byte b) {
        body.write(b);
    }

    public final void send() {
        try {
            HttpConnection connection = (HttpConnection) Connector.open(url);
            try {
                int code = connection.getResponseCode();
                if (code != HttpConnection.HTTP_OK) {
                    // The message is the status code alone, so a 404 reaches onError as "404", and
                    // buffer is never set.
                    throw new IOException(String.valueOf(code));
                }
                contentType = connection.getType();
                InputStream in = connection.openInputStream();
                int b;
                while ((b = in.read()) != -1) {
                    writeByte((byte) b);
                }
                in.close();
            } finally {
                connection.close();
            }
            buffer = body.toByteArray();
            ready = true;
            handler.handle(this);
        } catch (Exception e) {
            handler.onError(e);
        }
        handler.onFinished();
    }
}
