package org.chromium.net;

import android.content.Context;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/* Stands in for Cronet (org.chromium.net), which no registry here serves: a device without a Cronet provider, so no engine can be built and the app keeps its OkHttp client. */
public abstract class CronetEngine {

    /** Opens a connection to the URL through the engine. */
    public abstract URLConnection openConnection(URL url) throws IOException;

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUserAgent(String userAgent) {
            return this;
        }

        public Builder enableHttpCache(int cacheMode, long maxSize) {
            return this;
        }

        public Builder enableBrotli(boolean value) {
            return this;
        }

        /** No Cronet provider is installed on this device. */
        public CronetEngine build() {
            throw new IllegalStateException("no Cronet provider is installed on this device");
        }
    }
}
