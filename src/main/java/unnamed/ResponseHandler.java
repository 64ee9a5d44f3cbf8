/*
 * Callbacks a request caller can invoke: handle takes a Request and returns an int, onError takes
 * an exception, and onFinished takes nothing.
 */
package unnamed;

public interface ResponseHandler {
    void onFinished();

    int handle(Request response);

    void onError(Exception e);
}
