package app.launcher;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/*
 * Stands in for Firebase Remote Config's component (firebase-config), which no registry here
 * serves: the app's one config service. Its fetches go to the address in the system property
 * "launcher.remoteconfig.url" (a run or test points it at a local server); without it a fetch
 * fails and the values stay as they are.
 */
public final class ConfigProvider {
    public static final String URL_PROPERTY = "launcher.remoteconfig.url";

    private final Context context;
    private ConfigService service;

    public ConfigProvider(Context context) {
        this.context = context;
    }

    public synchronized ConfigService getService() {
        if (service == null) {
            service = new ConfigService(
                    new RemoteSource(Executors.newSingleThreadExecutor()),
                    new FetchRequest(System.getProperty(URL_PROPERTY),
                            Collections.singletonMap("X-Android-Package", context.getPackageName())));
        }
        return service;
    }

    /** Registers the component with the app's Firebase container (named in the manifest). */
    public static final class Registrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            return Collections.singletonList(Component.builder(ConfigProvider.class)
                    .add(Dependency.required(Context.class))
                    .factory(container -> new ConfigProvider(container.get(Context.class)))
                    .build());
        }
    }
}
