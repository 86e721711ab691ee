/*
 * Checks UserProfileManager against Robolectric's UserManager shadow. A manager registers itself
 * in the user-events CallbackList and reports a second profile and its serial mapping once a
 * profile broadcast arrives. It also refuses quiet mode for the primary profile. Each test builds
 * its own manager through newManager.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;
import android.os.UserManager;

import dralalio.launcher.item_info.SetQuietModeException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Work profile: a profile added to the device joins the launcher's profiles on the profile
 * broadcast, and the primary user can't be put in quiet mode.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileManagerTest {

    private UserProfileManager newManager(Context context, CallbackList userEvents) {
        // The callback list is handed over through a lambda, and the LazyValue2 supplies null.
        return new UserProfileManager(context, () -> userEvents, new LazyValue2(() -> null));
    }

    @Test
    public void workProfileJoinsOnProfileBroadcast() {
        Context context = RuntimeEnvironment.getApplication();
        CallbackList userEvents = new CallbackList();
        UserProfileManager manager = newManager(context, userEvents);
        assertTrue(userEvents.items.contains(manager));
        assertFalse(manager.hasMultipleProfiles());

        UserHandle work = UserHandle.of(10);
        long serial = shadowOf(context.getSystemService(UserManager.class)).addUserProfile(work);
        // Calls the handler directly with the added-profile action instead of sending a broadcast;
        // the shadow already holds the new profile.
        manager.onProfileBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_ADDED), Intent.ACTION_MANAGED_PROFILE_ADDED);

        assertTrue(manager.hasMultipleProfiles());
        // The serial maps to the handle and back.
        assertEquals(work, manager.getUserHandleForSerial(serial));
        assertEquals(serial, manager.getSerialNumber(work));
    }

    @Test
    public void primaryUserCannotBeQuieted() throws InterruptedException {
        UserProfileManager manager = newManager(RuntimeEnvironment.getApplication(), new CallbackList());
        try {
            // Runs the suspending setQuietMode from Java, passing the continuation through; an
            // exception it throws leaves runBlocking and lands in the catch.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> manager.setQuietMode(true, ProfileType.PRIMARY, continuation));
            fail("quiet mode set for the primary user");
        } catch (SetQuietModeException expected) {
            // The primary user has no quiet mode.
        }
    }
}
