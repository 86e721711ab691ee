/*
 * Static helpers around Android framework calls: bitmap memory sizing, plain delegates for menu
 * item, location and notification channel properties, receiver registration, audio focus, activity
 * launching and a shared AudioManager. Audio focus calls use the legacy listener API below API 26
 * and the prebuilt AudioFocusRequest from 26 on, so request and abandon should get the same
 * AudioFocusParams. startActivityOrShowError calls startActivityWithAnimation, which builds its
 * options through copyOptionsBundle and wraps any launch failure in an
 * ActivityLaunchFailedException that the outer method reports as a toast. The AudioManager lives
 * in the static cachedAudioManager field, guarded by the class lock in getAudioManager.
 */
package app.launcher;

import android.app.ActivityOptions;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.location.Location;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;

public abstract class AndroidCompat {
    /**
     * Written and read under the class lock in getAudioManager, which on the background path reads
     * it back once the waiting thread is released.
     */
    public static AudioManager cachedAudioManager;

    public static final int bitmapByteSize(Bitmap bitmap) {
        // A recycled bitmap has no pixel storage to measure, so the method fails fast with its
        // size and config in the message.
        if (bitmap.isRecycled()) {
            throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception e) {
            // Estimate from the pixel count and bytes per pixel of the config
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap.Config config = bitmap.getConfig();
            // Example: a 100 x 50 RGB_565 bitmap gives 2 * 5000 = 10000 bytes; configs not matched
            // here, such as ARGB_8888, count 4 bytes per pixel. The SDK check keeps the API 26
            // config lookup from running on older releases.
            return (config == Bitmap.Config.ALPHA_8 ? 1 : (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) ? 2 : Build.VERSION.SDK_INT >= 26 && config == ConfigurationWriter.rgbaF16() ? 8 : 4) * (height * width);
        }
    }

    /**
     * These menu item setters, and the Location accessors further down, forward straight to the
     * framework method and add no version check of their own.
     */
    public static void setMenuItemAlphabeticShortcut(MenuItem menuItem, char c, int i) {
        menuItem.setAlphabeticShortcut(c, i);
    }

    public static void setMenuItemContentDescription(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setContentDescription(charSequence);
    }

    public static void setMenuItemIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    public static void setMenuItemIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);
    }

    public static void setMenuItemNumericShortcut(MenuItem menuItem, char c, int i) {
        menuItem.setNumericShortcut(c, i);
    }

    public static void setMenuItemTooltipText(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setTooltipText(charSequence);
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        // The && keeps Bitmap.Config.HARDWARE, which exists only from API 26, from being read on
        // older releases, where the answer is always false.
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    public static final Bundle copyOptionsBundle(ActivityOptions activityOptions) {
        Bundle options = activityOptions.toBundle();
        // deepCopy also copies nested Bundles; the fallback putAll copy is shallow, so nested
        // values stay shared with the bundle from toBundle.
        if (FeatureFlags.bundleDeepCopy) {
            return options.deepCopy();
        }
        Bundle copy = new Bundle();
        copy.putAll(options);
        return copy;
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, Handler handler) {
        // A null permission means senders need none, and onReceive runs on the given handler's
        // thread; the result is a current sticky intent matching the filter, if any.
        return context.registerReceiver(broadcastReceiver, intentFilter, null, handler, 2);
    }

    public static boolean hasVerticalAccuracy(Location location) {
        return location.hasVerticalAccuracy();
    }

    public static float getVerticalAccuracyMeters(Location location) {
        return location.getVerticalAccuracyMeters();
    }

    public static boolean hasSpeedAccuracy(Location location) {
        return location.hasSpeedAccuracy();
    }

    public static float getSpeedAccuracyMetersPerSecond(Location location) {
        return location.getSpeedAccuracyMetersPerSecond();
    }

    public static boolean hasBearingAccuracy(Location location) {
        return location.hasBearingAccuracy();
    }

    public static float getBearingAccuracyDegrees(Location location) {
        return location.getBearingAccuracyDegrees();
    }

    public static void createNotificationChannel(NotificationManager notificationManager, NotificationChannel notificationChannel) {
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public static int requestAudioFocusCompat(AudioManager audioManager, AudioFocusParams audioFocusParams) {
        if (Build.VERSION.SDK_INT < 26) {
            // The legacy call ties focus to the listener, so abandonAudioFocusCompat must be given
            // the same listener to release it.
            return audioManager.requestAudioFocus(audioFocusParams.listener, 3, audioFocusParams.focusDurationHint);
        }
        Object request = audioFocusParams.focusRequest;
        // getClass() throws NullPointerException when no AudioFocusRequest was built, before the
        // cast is tried.
        request.getClass();
        return audioManager.requestAudioFocus((AudioFocusRequest) request);
    }

    public static void abandonAudioFocusCompat(AudioManager audioManager, AudioFocusParams audioFocusParams) {
        if (Build.VERSION.SDK_INT < 26) {
            audioManager.abandonAudioFocus(audioFocusParams.listener);
            return;
        }
        Object request = audioFocusParams.focusRequest;
        request.getClass();
        audioManager.abandonAudioFocusRequest((AudioFocusRequest) request);
    }

    public static final void startActivityWithAnimation(Intent intent, Context context, View view)
            throws ActivityLaunchFailedException {
        intent.addFlags(268468224);
        Bundle bundle;
        // With a view, the launch records the view's on-screen bounds and animates out of it;
        // without one, a plain bundle is used, with a splash screen style only when that flag is
        // on.
        if (view != null) {
            intent.setSourceBounds(LazyFactory.getViewBounds(view));
            // Example: a 200 x 120 view scales up from a 120 x 120 square at x = (200 - 120) / 2 =
            // 40, y = 0.
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            // Scale up from a centered square as large as the view's shorter side
            bundle = copyOptionsBundle(measuredWidth >= measuredHeight
                    ? ActivityOptions.makeScaleUpAnimation(view, (measuredWidth - measuredHeight) / 2, 0, measuredHeight, measuredHeight)
                    : ActivityOptions.makeScaleUpAnimation(view, 0, (measuredHeight - measuredWidth) / 2, measuredWidth, measuredWidth));
        } else {
            bundle = new Bundle();
            if (FeatureFlags.splashScreen) {
                bundle.putInt("android.activity.splashScreenStyle", 1);
            }
        }
        try {
            context.startActivity(intent, bundle);
        } catch (Exception e) {
            throw new ActivityLaunchFailedException(1, e);
        }
    }

    public static final void startActivityOrShowError(Intent intent, Context context, View view) {
        try {
            startActivityWithAnimation(intent, context, view);
        } catch (ActivityLaunchFailedException e) {
            // The failure is always logged first; an ActivityNotFoundException as the wrapped
            // error shows the not-available toast, anything else the generic one, and nothing is
            // rethrown.
            ErrorLogger.log(e);
            if (e.error instanceof ActivityNotFoundException) {
                Toast.makeText(context, R.string.error_app_not_available, 0).show();
            } else {
                Toast.makeText(context, R.string.error_unknown, 0).show();
            }
        }
    }

    public static synchronized AudioManager getAudioManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            cachedAudioManager = null;
        }
        AudioManager cached = cachedAudioManager;
        if (cached != null) {
            return cached;
        }
        // On the main thread, or a thread with no Looper, the service is fetched directly and
        // cached; getClass() then turns a null service into a NullPointerException instead of
        // returning null.
        Looper looper = Looper.myLooper();
        if (looper == null || looper == Looper.getMainLooper()) {
            AudioManager audioManager = (AudioManager) applicationContext.getSystemService("audio");
            cachedAudioManager = audioManager;
            audioManager.getClass();
            return audioManager;
        }
        // Off the main thread: fetch the service on the executor and wait for it
        androidx.media3.common.util.ConditionVariable condition = new androidx.media3.common.util.ConditionVariable();
        PreferenceFactory.executor().execute(new ContextTask(1, applicationContext, condition));
        // The wait ignores interrupts and runs while holding the class lock, so other callers
        // block until the executor task runs; the field is then read and getClass() throws if it
        // is still null.
        condition.blockUninterruptible();
        AudioManager audioManager = cachedAudioManager;
        audioManager.getClass();
        return audioManager;
    }
}
