/*
 * Checks that writing an accepted terms version straight into SharedPreferences makes
 * TermsAcceptanceManager update acceptedVersion and call each listener once.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermsAcceptanceManagerTest {
    @Test
    public void aStoredCodeChangeUpdatesTheAcceptedVersionAndTellsTheObservers() {
        Context context = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("launcher").build());
        }
        SharedPreferences prefs = context.getSharedPreferences("terms-acceptance-test", 0);
        TermsAcceptanceManager manager = new TermsAcceptanceManager(prefs, new RemoteConfigStore(Json.Default));
        // A one-element array, since the lambda can't change a local int.
        int[] told = {0};
        manager.listeners.add((Observer) () -> told[0]++);
        // Cleared first, so the assertion below can only pass if the change set it.
        manager.acceptedVersion = null;

        // 9 is no known version, so the listener falls back to the default one.
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 9).commit();
        // Runs what is queued on the main looper, so work the preference change posted there is
        // done before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ActionListener.V1, manager.acceptedVersion);
        // One stored change, one call.
        assertEquals(1, told[0]);
    }
}
