/*
 * Runs one remote config fetch, throttled by the answer cached in the shared FetchRequest. call
 * answers from lastResponse while it is younger than the minimum interval. Otherwise it POSTs an
 * empty JSON object with this task's headers, reads the whole body as UTF-8, and stores it with
 * its time in the request, so later tasks on that request can reuse it. Every failure is thrown as
 * a CompletionException, which the CompletableFuture built by FetchRequest.Service carries as the
 * fetch's failure.
 */
package app.launcher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletionException;

/**
 * One fetch of remote config values: within the minimum interval since the last fetch it hands
 * back the last answer; else it posts to the address with the headers and keeps the answer.
 */
public final class FetchTask {
    public final FetchRequest request;
    public final long minimumIntervalSeconds;
    public final Map<String, String> headers;

    public FetchTask(FetchRequest request, long minimumIntervalSeconds, Map<String, String> headers) {
        this.request = request;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
        this.headers = headers;
    }

    public String call(String url) {
        long now = System.currentTimeMillis();
        String last = request.lastResponse;
        // For example, with a 60 s interval and a last fetch 45 000 ms ago, 45 000 < 60 000, so
        // the cached answer returns with no network call. An interval of 0 never reuses it, and
        // before the first successful fetch lastResponse is null.
        if (last != null && now - request.lastFetchTime < minimumIntervalSeconds * 1000L) {
            return last;
        }
        if (url == null) {
            // Wrapped the same way as the I/O errors below, so it also fails the future.
            throw new CompletionException(new IOException("no remote config address"));
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write("{}".getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                // Any status other than 200 fails the fetch and leaves the cached answer and its
                // time unchanged.
                if (status != 200) {
                    throw new IOException("remote config fetch failed: HTTP " + status);
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        body.write(buffer, 0, read);
                    }
                }
                String response = body.toString("UTF-8");
                request.lastResponse = response;
                // The time was read before the request, so the interval counts from when this
                // fetch started.
                request.lastFetchTime = now;
                return response;
            } finally {
                // Runs on success and on every failure, so no connection is left open.
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new CompletionException(e);
        }
    }
}
