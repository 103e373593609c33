/*
 * Forwards every Message to responseHandler.a on the Looper of the thread that creates it, since
 * the no-argument Handler constructor binds to that thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import org.android.agoo.net.async.AsyncHttpResponseHandler;

public final class ResponseMessageHandler extends Handler {
    private AsyncHttpResponseHandler responseHandler;

    public ResponseMessageHandler(AsyncHttpResponseHandler abstracthttpresponsehandler) {
        super();
        responseHandler = abstracthttpresponsehandler;
    }

    public final void handleMessage(Message message) {
        responseHandler.a(message);
    }
}
