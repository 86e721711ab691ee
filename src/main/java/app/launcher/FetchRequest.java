package app.launcher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The request that fetches remote config values: the address, the headers every fetch sends, the
 * client that runs it, and the last answer with its time (a fetch within the minimum interval
 * hands that answer back instead of asking again).
 */
public final class FetchRequest {
    public final String url;
    public final Map<String, String> headers;
    public final Client client = new Client();
    public volatile long lastFetchTime;
    public volatile String lastResponse;

    public FetchRequest(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = new HashMap<>(headers);
    }

    /** Runs fetches off the caller's thread; its service is made on first use. */
    public static final class Client {
        private Service service;

        public synchronized Service getService() {
            if (service == null) {
                service = new Service(Executors.newSingleThreadExecutor());
            }
            return service;
        }
    }

    /** Runs one fetch at a time, in the order asked. */
    public static final class Service {
        private final ExecutorService executor;

        Service(ExecutorService executor) {
            this.executor = executor;
        }

        /** Starts [task] against [url]; the answer comes through the returned fetch. */
        public ConfigFetch fetch(String url, FetchTask task) {
            return new ConfigFetch(CompletableFuture.supplyAsync(() -> task.call(url), executor));
        }
    }
}
