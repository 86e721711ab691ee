package app.launcher;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import dralalio.launcher.R;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.internal.Reflection;

/**
 * The launcher's shared client for app popups and screens, bound once in the root Koin module
 * (DefinitionFactory case 27): it carries the theme host, the layout measures and the settings
 * they are built with, and sends the PendingIntents of notification actions (quick replies).
 */
public final class ApiClient2 {
    public final ThemeHost client;
    public final ScaleSpec scaleSpec;
    public final SettingsRepository settings;

    public ApiClient2(ThemeHost client, ScaleSpec scaleSpec, SettingsRepository settings) {
        this.client = client;
        this.scaleSpec = scaleSpec;
        this.settings = settings;
    }

    /**
     * Sends the action's PendingIntent with the fill-in intent (e.g. RemoteInput results), from
     * the application context Koin holds; options may be null. A cancelled one (its app uninstalled)
     * sends nothing: the app is told not available, as a notification's tap does.
     */
    public final void send(Bundle options, PendingIntent pendingIntent, Intent fillIn) {
        Context context = (Context) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        try {
            pendingIntent.send(context, 0, fillIn, null, null, null, options);
        } catch (PendingIntent.CanceledException e) {
            Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
        }
    }
}
