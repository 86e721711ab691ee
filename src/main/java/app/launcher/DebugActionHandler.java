/*
 * Fills in a debug dialog builder and returns Kotlin's Unit, choosing the dialog by actionId. Id 0
 * adds a URL text input for a link shortcut. Id 1 shows the stored usage id with a preview, a copy
 * button and a reset button. Any other id reports how long ago the weather location was stored.
 * The host DebugScreen supplies the preferences and is passed on to the callbacks it builds.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import dralalio.launcher.R;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;

public final class DebugActionHandler implements ValueFunction {
    public final DebugScreen host;
    /**
     * Fixed at construction and read only by the switch in apply, so one instance always builds
     * the same dialog.
     */
    public final int actionId;

    @Override
    public final Object apply(final Object value) {
        final var result = kotlin.Unit.INSTANCE;
        final DebugScreen host = this.host;
        switch (actionId) {
            case 0 -> {
                // Each branch casts value to DialogBuilder, so apply must only be handed a builder
                // or it throws ClassCastException.
                final DialogBuilder builder = (DialogBuilder) value;
                builder.setTitle("Add link shortcut");
                // 1465 is the bitmask of arguments left at their defaults
                DialogUtils.addTextInput(builder, null, "URL", "https://home.example", 0, 0, null, null, new DebugCallback(
                        3, host), null, 1465);
                return result;
            }
            case 1 -> {
                final DialogBuilder builder = (DialogBuilder) value;
                builder.setTitle("UsageId");
                // Getting the value from the host's Lazy creates the SharedPreferences on first
                // use; Uid reads usageId from them.
                final Uid uid = new Uid((SharedPreferences) ((Lazy) host.prefsLazy).getValue());
                Context context = builder.context;
                builder.addCustomContent(
                    false,
                    true,
                    new BufferLoadBlock(host, new HashPreview(context, uid.usageId.hashCode()), null, 27)
                );
                // The same string is the dialog message and the payload of the copy button's
                // OpenLinkAction, so both show the same id.
                String text = uid.usageId.toString();
                DialogUtils.setMessage(builder, text, 2);
                DialogUtils.setTitleAndOptions(
                    builder,
                    context.getText(R.string.button_copy),
                    null,
                    false,
                    false,
                    new OpenLinkAction(text, null, 0),
                    30
                );
                DialogUtils.addTextAndButtons(builder, "Reset", new UidActionBlock(uid, null, 3), 2);
                return result;
            }
            default -> {
                final DialogBuilder builder = (DialogBuilder) value;
                builder.setTitle("Weather debug data");
                long currentTimeMillis = System.currentTimeMillis();
                // The stored timestamp is fetched through the root Koin scope; if the key is
                // missing the default 0L makes elapsed equal the whole current epoch time.
                long elapsed = currentTimeMillis - ((WeatherPreferences) (ThemeResolver2) ((Scope) KoinJavaComponent
                    .getKoin().getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(ThemeResolver2.class),
                    null,
                    null
                )).preferences.getLong("dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP", 0L);
                Context context = builder.context;
                // Example: elapsed 5,400,000 ms gives hours 5,400,000 / 3,600,000 = 1 and minutes
                // (5,400,000 % 3,600,000) / 60,000 = 30, so minutes stay within 0 to 59.
                int hours = (int) (elapsed / 3600000L);
                int minutes = (int) (elapsed % 3600000L / 60000L);
                // getQuantityString picks the plural form from the count, and the count is also
                // the format argument.
                Resources resources = context.getResources();
                DialogUtils.setMessage(
                    builder,
                    "Location was updated "
                        + Texts.concat(
                            resources.getQuantityString(R.plurals.duration_hours_shortest, hours, Integer.valueOf(hours)),
                            " ",
                            resources.getQuantityString(R.plurals.duration_minutes_shortest, minutes, Integer.valueOf(minutes))
                        )
                        + " ago.",
                    2
                );
                return result;
            }
        }
    }

    public DebugActionHandler(DebugScreen host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }
}
