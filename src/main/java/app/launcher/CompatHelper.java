/*
 * Static helpers for newer Android platform calls covering notifications, icons, receivers, scroll
 * factors, foreground services, configuration flags and display capabilities. The helpers with
 * their own logic are checkInstantApp, mergeConfigurationFlags and isHdrDisplay; every other
 * helper forwards one call. The only shared state is the application context and instant-app flag
 * cached by checkInstantApp, which reads and writes them under the class lock.
 */
package app.launcher;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Display;
import android.view.ViewConfiguration;

public abstract class CompatHelper {
    /**
     * Cache key for isInstantApp; calling with a different application context forces a fresh
     * check.
     */
    public static Context appContext;
    public static Boolean isInstantApp;

    public static void setBadgeIconDefault(Notification.Builder builder) {
        builder.setBadgeIconType(0);
    }

    public static Notification.Builder createNotificationBuilder(Context context, String str) {
        return new Notification.Builder(context, str);
    }

    // Result is cached per application context.
    public static synchronized boolean checkInstantApp(Context context) {
        boolean booleanValue;
        synchronized (CompatHelper.class) {
            Context applicationContext = context.getApplicationContext();
            Context context2 = appContext;
            // Recomputes when nothing is cached yet, when the flag is null, or when the caller's
            // application context differs from the cached one. Otherwise the stored flag is
            // returned unchanged.
            if (context2 == null || isInstantApp == null || context2 != applicationContext) {
                isInstantApp = null;
                if (ExpansionAnimatorFactory.hasInstantAppSupport()) {
                    isInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
                } else {
                    try {
                        // Without platform support, the answer is whether this runtime class loads
                        // through the passed context's class loader: found means true, and
                        // ClassNotFoundException means false.
                        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                        isInstantApp = Boolean.TRUE;
                    } catch (ClassNotFoundException unused) {
                        isInstantApp = Boolean.FALSE;
                    }
                }
                // Stored after the flag is set, so the next call with the same application context
                // is served from the cache.
                appContext = applicationContext;
            }
            booleanValue = isInstantApp.booleanValue();
        }
        return booleanValue;
    }

    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, Handler handler) {
        // Passes null for the permission and 0 for the flags, and delivers broadcasts on the given
        // handler. Returns whatever sticky intent the platform call returns.
        return context.registerReceiver(broadcastReceiver, intentFilter, null, handler, 0);
    }

    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void setGroupAlertBehavior(Notification.Builder builder, int i) {
        builder.setGroupAlertBehavior(i);
    }

    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    // Copies the masked bits that differ between the first two configurations into the third.
    public static void mergeConfigurationFlags(Configuration configuration, Configuration configuration2, Configuration configuration3) {
        // Example for the low two bits: if the first configuration has 1 and the second has 2, the
        // third configuration gains 2 by OR and keeps every bit it already had. Equal values leave
        // the third configuration untouched.
        int screenLayout = ConfigurationUtil.getScreenLayout(configuration) & 3;
        int screenLayout2 = ConfigurationUtil.getScreenLayout(configuration2) & 3;
        if (screenLayout != screenLayout2) {
            ConfigurationWriter.setScreenLayout(configuration3, ConfigurationUtil.getScreenLayout(configuration3) | screenLayout2);
        }
        int screenLayout3 = ConfigurationUtil.getScreenLayout(configuration) & 12;
        // The same comparison for mask 12 (bits 2 and 3), checked independently of the first mask,
        // so both may add bits in one call.
        int screenLayout4 = ConfigurationUtil.getScreenLayout(configuration2) & 12;
        if (screenLayout3 != screenLayout4) {
            ConfigurationWriter.setScreenLayout(configuration3, ConfigurationUtil.getScreenLayout(configuration3) | screenLayout4);
        }
    }

    public static Drawable wrapAdaptiveIcon(BitmapDrawable bitmapDrawable) {
        return new AdaptiveIconDrawable(null, bitmapDrawable);
    }

    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static void clearTimeout(Notification.Builder builder) {
        builder.setTimeoutAfter(0L);
    }

    public static boolean isHdrDisplay(Context context) {
        Display display;
        // If no display manager is returned, no display is checked and the result is false.
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        if (displayManager != null) {
            display = displayManager.getDisplay(0);
        } else {
            display = null;
        }
        if (display != null && display.isHdr()) {
            // Returns true only when display 0 reports HDR and its supported type list contains
            // the value 1. An empty list gives false.
            for (int i : display.getHdrCapabilities().getSupportedHdrTypes()) {
                if (i == 1) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
