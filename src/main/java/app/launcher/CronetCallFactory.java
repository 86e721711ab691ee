/*
 * Adapts OkHttp calls to a Cronet engine's HttpURLConnection. execute sends the method, each
 * header and the body, then reads status, headers and the whole body into memory before it
 * disconnects. The returned Response therefore needs no open connection. enqueue runs execute on
 * the executor and routes each outcome to the Callback. cancel may come from another thread: it
 * sets a flag and disconnects the live connection, and execute reports the resulting failure as
 * InterruptedIOException.
 */
package app.launcher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.Timeout;

import org.chromium.net.CronetEngine;

/**
 * Runs OkHttp requests on a Cronet engine: each call opens the engine's connection for the URL,
 * sends the method, headers and body, and reads the whole answer. Asynchronous calls run on the
 * executor.
 */
public final class CronetCallFactory implements Call.Factory {
    public final CronetEngine engine;
    public final ExecutorService executor;

    public CronetCallFactory(CronetEngine engine, ExecutorService executor) {
        this.engine = engine;
        this.executor = executor;
    }

    @Override
    public Call newCall(Request request) {
        return new CronetCall(request);
    }

    final class CronetCall implements Call {
        private final Request request;
        /**
         * These fields are volatile because cancel can run on another thread while execute is
         * blocked on the connection.
         */
        private volatile boolean canceled;
        private boolean executed;
        private volatile HttpURLConnection connection;

        CronetCall(Request request) {
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Response execute() throws IOException {
            // Allows one execution per call, even across threads. A second execute, or enqueue
            // after execute, throws IllegalStateException from that call's own thread.
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException("Already Executed");
                }
                executed = true;
            }
            // A cancel that came before the connection opened stops the call here.
            if (canceled) {
                throw new IOException("Canceled");
            }
            HttpURLConnection conn = (HttpURLConnection) engine.openConnection(request.url().url());
            connection = conn;
            try {
                conn.setRequestMethod(request.method());
                Headers headers = request.headers();
                for (int i = 0; i < headers.size(); i++) {
                    // addRequestProperty keeps repeated header names as separate values instead of
                    // replacing them.
                    conn.addRequestProperty(headers.name(i), headers.value(i));
                }
                if (request.body() != null) {
                    MediaType type = request.body().contentType();
                    if (type != null) {
                        // The body's own media type replaces any Content-Type already set from the
                        // request headers.
                        conn.setRequestProperty("Content-Type", type.toString());
                    }
                    // The whole body is buffered in memory first. setDoOutput must be set before
                    // getOutputStream, or the connection refuses output.
                    Buffer body = new Buffer();
                    request.body().writeTo(body);
                    conn.setDoOutput(true);
                    try (OutputStream out = conn.getOutputStream()) {
                        body.writeTo(out);
                    }
                }
                int code = conn.getResponseCode();
                Headers.Builder responseHeaders = new Headers.Builder();
                for (Map.Entry<String, List<String>> entry : conn.getHeaderFields().entrySet()) {
                    // HttpURLConnection reports the status line under a null key, and it is not a
                    // header, so it is skipped.
                    if (entry.getKey() != null) {
                        for (String value : entry.getValue()) {
                            responseHeaders.add(entry.getKey(), value);
                        }
                    }
                }
                // Statuses of 400 and above carry their body on the error stream, which can be
                // null; then the response body is empty.
                InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream stream = in) {
                        byte[] buffer = new byte[8192];
                        int n;
                        // The loop stops when read returns -1 at the end of the stream.
                        while ((n = stream.read(buffer)) > 0) {
                            bytes.write(buffer, 0, n);
                        }
                    }
                }
                String contentType = conn.getContentType();
                ResponseBody responseBody = ResponseBody.create(bytes.toByteArray(),
                        contentType == null ? null : MediaType.parse(contentType));
                String message = conn.getResponseMessage();
                return new Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .code(code)
                        .message(message == null ? "" : message)
                        .headers(responseHeaders.build())
                        .body(responseBody)
                        .build();
            } catch (IOException e) {
                // A disconnect from cancel shows up here as an IOException. It is reported as
                // InterruptedIOException so callers can tell a cancel from a network error.
                if (canceled) {
                    throw new InterruptedIOException("Canceled");
                }
                throw e;
            } finally {
                // The connection is disconnected on every path. The response already holds its
                // bytes, so it stays readable.
                conn.disconnect();
            }
        }

        @Override
        public void enqueue(Callback callback) {
            executor.execute(() -> {
                Response response;
                try {
                    response = execute();
                } catch (IOException e) {
                    callback.onFailure(this, e);
                    return;
                }
                // An IOException thrown by the callback's own onResponse is passed to onFailure on
                // the same call.
                try {
                    callback.onResponse(this, response);
                } catch (IOException e) {
                    callback.onFailure(this, e);
                }
            });
        }

        @Override
        public void cancel() {
            // The flag is set before the disconnect, so the catch in execute already sees it when
            // the disconnect makes the read fail.
            canceled = true;
            HttpURLConnection conn = connection;
            if (conn != null) {
                conn.disconnect();
            }
        }

        @Override
        public synchronized boolean isExecuted() {
            return executed;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Timeout timeout() {
            // No OkHttp timeout applies, so only the engine's own timeouts limit a call.
            return Timeout.NONE;
        }

        @Override
        public Call clone() {
            // The copy shares the request but starts neither executed nor canceled.
            return new CronetCall(request);
        }
    }
}
