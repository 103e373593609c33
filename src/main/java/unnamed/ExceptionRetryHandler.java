/*
 * Decides for the HTTP client whether a failed request is tried again, using two exception lists
 * that every instance shares. An attempt count above maxRetries always stops the retries.
 * Otherwise an exception in the retry list is retried, one matching only the non-retry list is
 * not, and any other IOException is retried by default. Before agreeing to retry, the handler
 * checks that the context still holds the request, then sleeps for the configured interval on the
 * calling thread.
 */
package unnamed;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

/**
 * Retry Handler for Http connection class
 */
public final class ExceptionRetryHandler implements HttpRequestRetryHandler {
    /**
     * These sets are static, so classes added through addRetryException or addNonRetryException
     * affect every handler. The retry set is checked first, so a class matching both sets is
     * retried.
     */
    private static final HashSet<Class<?>> retryExceptions = new HashSet<Class<?>>();
    private static final HashSet<Class<?>> nonRetryExceptions = new HashSet<Class<?>>();
    private final int maxRetries;
    private final int retryIntervalMillis;

    public ExceptionRetryHandler(int maxRetries, int retryIntervalMillis) {
        this.maxRetries = maxRetries;
        this.retryIntervalMillis = retryIntervalMillis;
    }


    @Override
    public final boolean retryRequest(IOException ioException, int executionCount, HttpContext context) {
        boolean retry = true;
        Boolean b = (Boolean) context.getAttribute("http.request_sent");
        boolean sent = ((b != null) && (b.booleanValue()));
        // Example: with maxRetries 3, an executionCount of 4 returns false whatever the exception.
        if (executionCount > this.maxRetries) {
            retry = false;
        } else if (matchesAny(retryExceptions, ioException)) {
            retry = true;
        } else if (matchesAny(nonRetryExceptions, ioException)) {
            retry = false;
        }
        if (retry) {
            // If the context holds no request there is nothing to resend, so the method returns
            // false without sleeping.
            HttpUriRequest currentRequest = (HttpUriRequest) context.getAttribute("http.request");
            if (currentRequest == null) {
                return false;
            }
        }
        if (retry) {
            // Blocks the executing thread for the interval before the client resends.
            SystemClock.sleep(this.retryIntervalMillis);
        } else {
            ioException.printStackTrace();
        }
        return retry;
    }

    public static void addRetryException(Class<?> retryException) {
        retryExceptions.add(retryException);
    }

    public static void addNonRetryException(Class<?> nonRetryException) {
        nonRetryExceptions.add(nonRetryException);
    }

    private static boolean matchesAny(HashSet<Class<?>> exceptions, Throwable cause) {
        for (Class<?> exception : exceptions) {
            // isInstance also matches subclasses, so registering SocketException covers every
            // subclass of it.
            if (exception.isInstance(cause)) {
                return true;
            }
        }
        return false;
    }

    static {
        retryExceptions.add(NoHttpResponseException.class);
        retryExceptions.add(UnknownHostException.class);
        retryExceptions.add(SocketException.class);

        nonRetryExceptions.add(InterruptedIOException.class);
        nonRetryExceptions.add(SSLException.class);
    }
}
