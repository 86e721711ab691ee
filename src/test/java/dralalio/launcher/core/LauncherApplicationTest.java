package dralalio.launcher.core;

import static org.junit.Assert.assertNotNull;

import app.launcher.RemoteConfigStore;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start sets Firebase's default app up before the modules build the remote config store,
 * which takes its config service from that app's components.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherApplicationTest {

    @Test
    public void remoteConfigStoreBuildsOnceTheApplicationStarted() {
        RemoteConfigStore store = new RemoteConfigStore(Json.Default);
        assertNotNull(store.configService);
    }
}
