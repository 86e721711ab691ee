package app.launcher;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorSubscriber extends AsyncCallback {
    public final AsyncCallback downstream;
    public final ThreadPoolExecutor executor;

    public ExecutorSubscriber(AsyncCallback downstream, ThreadPoolExecutor executor) {
        super(8);
        this.downstream = downstream;
        this.executor = executor;
    }

    /**
     * The executor is shut down even if downstream throws, so it handles a single result and
     * cannot be reused.
     */
    @Override
    public final void onNext(LoadResult value) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.downstream.onNext(value);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    /**
     * An error also ends the executor; onNext and onError each shut it down, and shutdown lets
     * queued tasks finish.
     */
    @Override
    public final void onError(Throwable e) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.downstream.onError(e);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
