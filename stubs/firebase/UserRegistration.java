package app.launcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * Stands in for Firebase Crashlytics' registration of the app's user (firebase-crashlytics, not
 * served): its core keeps the crash user id it is given, set on the core's disk-write worker.
 */
public final class UserRegistration {
    public final Core core = new Core();

    public static final class Core {
        public final Workers workers = new Workers();
        private volatile String userId;

        public void applyUserId(String userId) {
            this.userId = userId;
        }
    }

    public static final class Workers {
        public final ExecutorService diskWrite = Executors.newSingleThreadExecutor();
    }
}
