package app.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import dralalio.launcher.R;

/**
 * Opening links in the browser or store, naming a place, and plain log lines.
 */
public final class ByteArrayFormatter {
    private static final String TAG = "Launcher";

    private ByteArrayFormatter() {
    }

    /**
     * Opens the link with whatever app handles it; without one the user is told and nothing
     * else happens.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorLogger.log(e, "No app opens " + url);
            Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the store's page for managing the subscription of the given product. */
    public static void formatText(Context context, String productId) {
        openUrl(context, "https://play.google.com/store/account/subscriptions?sku=" + Uri.encode(productId)
                + "&package=" + context.getPackageName());
    }

    /** The most specific place name of a geocoded address. */
    public static String formatAddress(Address address) {
        String[] names = {address.getLocality(), address.getSubAdminArea(), address.getAdminArea(),
                address.getFeatureName(), address.getCountryName()};
        for (String name : names) {
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }
        return address.getAddressLine(0);
    }

    public static void fail(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void write(String message) {
        Log.i(TAG, message);
    }
}
