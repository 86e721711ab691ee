/*
 * Runs one of several small tasks picked by an integer id, with each case casting its two untyped
 * operands to the types it expects. The same object can serve as a Callable, a Function0 or a
 * Runnable; all three entry points end in call, so the chosen case runs once per invocation
 * whichever interface calls it. The cases build kotlinx.serialization descriptors and JSON
 * alternative-name maps, apply HTTP/2 peer settings and pass them to the connection's listener,
 * and handle stream listener failures. Others do regex matching, build parse error text and run a
 * few UI callbacks. Ids with no case return Unit without touching the operands.
 */
package app.launcher;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Job;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.http2.Settings;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.ui.LoadingAnimationView;
import dralalio.launcher.util.exception.ServerConnectionException;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.JsonNames;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.internal.JsonException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
/**
 * The kinds of the shrinker-merged LauncherTask that no live caller constructs (LauncherTask keeps
 * 7, AppUtils' activity icon); primary and secondary must have the types the chosen case casts them to.
 */

public final class LauncherTaskOrphans implements Callable, Function0, Runnable {
    /**
     * The first operand, whose type depends on taskId; a mismatch only surfaces as a
     * ClassCastException when call runs.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Selects the case in call and is fixed at construction, so an instance always performs the
     * same task.
     */
    public final int taskId;

    /**
     * Nothing is checked here: the id and operands are stored as given, and their pairing is
     * tested only by the casts in call.
     */
    public LauncherTaskOrphans(int i, Object obj, Object obj2) {
        this.taskId = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /** As a function value (a tile's click or start callback). */
    @Override
    public final Object invoke() {
        return call();
    }

    /** As a posted or queued job (a connection's onSettings, the fab's reveal). */
    @Override
    public final void run() {
        // Any result of call, such as a descriptor or a string, is discarded.
        call();
    }

    @Override
    public final Object call() {
        switch (this.taskId) {
            case 1: {
                // Wraps the action and its filter into a one-element immutable list.
                ActionHolder action = (ActionHolder) this.primary;
                ActionFilter filter = (ActionFilter) this.secondary;
                return Collections.singletonList(new FilteredAction(action, filter));
            }
            case 2: {
                NativeAppInstallService service = (NativeAppInstallService) this.primary;
                Context context = (Context) this.secondary;
                // Produces the icon through the service's stored factory, using the given context.
                return (Drawable) service.iconFactory.invoke(context);
            }
            case 3: {
                EnumHolder holder = (EnumHolder) this.primary;
                String serialName = (String) this.secondary;
                // Reuses a descriptor already cached on the holder; otherwise it builds one from
                // the enum constants, adding each constant's name as a non-optional element in
                // array order. For example, values {RED, GREEN} under the name "Color" give a
                // two-element descriptor RED, GREEN.
                PluginGeneratedSerialDescriptor descriptor = (EnumDescriptor) holder.cached;
                if (descriptor == null) {
                    Enum[] values = (Enum[]) holder.values;
                    descriptor = new EnumDescriptor(serialName, values.length);
                    for (Enum value : values) {
                        descriptor.addElement(value.name(), false);
                    }
                }
                return descriptor;
            }
            case 4: {
                Http2Connection connection = (Http2Connection) this.primary;
                Http2Stream stream = (Http2Stream) this.secondary;
                try {
                    // lets the checked IOException be caught around a call that does not declare it
                    if (false) {
                        throw (IOException) null;
                    }
                    connection.listener.onStream(stream);
                } catch (IOException e) {
                    // A listener IOException is logged through the platform logger, and the stream
                    // is then closed later with the exception as the cause; a failure during that
                    // close is swallowed, so the task still returns Unit.
                    Platform instance = Platform.Companion.get();
                    instance.log("Http2Connection.Listener failure for " + connection.connectionName, 4, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        stream.closeLater(2, e);
                    } catch (IOException ignored) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                TaskPair pair = (TaskPair) this.primary;
                Settings newSettings = (Settings) this.secondary;
                ResultHolder result = new ResultHolder();
                Http2Connection connection = pair.connection;
                Settings previous;
                long delta;
                Http2Stream[] streams = null;
                // The writer lock is held around both the settings swap and the acknowledgement,
                // so no other frame written under that lock can come between them; the connection
                // lock is nested inside it.
                synchronized (connection.writer) {
                    synchronized (connection) {
                        previous = connection.peerSettings;
                        Settings merged = new Settings();
                        // Settings ids 0 through 9 are copied from the previous peer settings and
                        // then overwritten by any that the new frame sets, so ids absent from the
                        // frame keep their old values.
                        for (int i = 0; i < 10; i++) {
                            if (previous.isSet(i)) {
                                merged.set(i, previous.get(i));
                            }
                        }
                        for (int i = 0; i < 10; i++) {
                            if (newSettings.isSet(i)) {
                                merged.set(i, newSettings.get(i));
                            }
                        }
                        result.value = merged;
                        // For example, a previous initial window of 65535 and a new one of 131072
                        // give a delta of 65537. The sum is done in long, so a shrink such as
                        // 65535 to 0 gives -65535.
                        delta = ((long) merged.getInitialWindowSize()) - previous.getInitialWindowSize();
                        if (delta != 0 && !connection.streams.isEmpty()) {
                            // Streams are snapshotted inside the lock only when the window changed
                            // and some stream exists; their windows are adjusted after both locks
                            // are released.
                            streams = (Http2Stream[]) connection.streams.values().toArray(new Http2Stream[0]);
                        }
                        connection.peerSettings = (Settings) result.value;
                        // The listener callback is queued on the dispatcher as a separate task
                        // rather than run here, so it does not execute while these locks are held.
                        DispatchHelper.execute(connection.dispatcher, connection.connectionName + " onSettings", new LauncherTask(6, connection, result));
                    }
                    try {
                        connection.writer.applyAndAckSettings((Settings) result.value);
                    } catch (IOException e) {
                        // A failed acknowledgement closes the whole connection with the exception,
                        // but the window adjustment below still runs.
                        connection.close(2, 2, e);
                    }
                }
                if (streams != null) {
                    for (Http2Stream flowStream : streams) {
                        synchronized (flowStream) {
                            // Each snapshotted stream's write window moves by the delta, and only
                            // a growth wakes threads waiting on the stream's monitor.
                            flowStream.writeWindow += delta;
                            if (delta > 0) {
                                flowStream.notifyAll();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Http2Connection connection = (Http2Connection) this.primary;
                ResultHolder result = (ResultHolder) this.secondary;
                // Hands the merged settings in the holder to the listener, so the holder's value
                // must already be a filled Settings.
                connection.listener.onSettings(connection, (Settings) result.value);
                return Unit.INSTANCE;
            }
            case 8: {
                SerialDescriptor descriptor = (SerialDescriptor) this.primary;
                Json controller = (Json) this.secondary;
                Map map = new LinkedHashMap<>();
                JsonConfiguration configuration = controller.getConfiguration();
                // Maps every alternative name in an element's JsonNames annotation to that
                // element's index, after the controller validates the names. For example, element
                // 0 named a and b and element 1 named c give {a=0, b=0, c=1}. If element 1 also
                // listed a, a JsonException would name both elements and say whether they are enum
                // values or properties.
                Helpers.validateNames(controller, descriptor);
                int elementsCount = descriptor.getElementsCount();
                for (int index = 0; index < elementsCount; index++) {
                    Iterable annotations = descriptor.getElementAnnotations(index);
                    ArrayList namesAnnotations = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof JsonNames) {
                            namesAnnotations.add(annotation);
                        }
                    }
                    // singleOrNull yields null when an element has no JsonNames annotation or more
                    // than one, and such an element adds no names.
                    JsonNames jsonNames = (JsonNames) CollectionsKt.singleOrNull(namesAnnotations);
                    if (jsonNames != null) {
                        String[] names = jsonNames.names();
                        if (names != null) {
                            for (String name : names) {
                                String entryKind;
                                if (Intrinsics.areEqual(descriptor.getKind(), SerialKind.ENUM.INSTANCE)) {
                                    entryKind = "enum value";
                                } else {
                                    entryKind = "property";
                                }
                                if (map.containsKey(name)) {
                                    throw new JsonException("The suggested name '" + name + "' for " + entryKind + " " + descriptor.getElementName(index) + " is already one of the names for " + entryKind + " " + descriptor.getElementName(((Number) MapsKt.getValue(map, name)).intValue()) + " in " + descriptor);
                                }
                                map.put(name, index);
                            }
                        }
                    }
                }
                // With no alternative names at all, the shared empty map is returned instead of
                // the new one.
                return map.isEmpty() ? MapsKt.emptyMap() : map;
            }
            case 9: {
                CountdownState state = (CountdownState) this.primary;
                DigitsRequirement requirement = (DigitsRequirement) this.secondary;
                StringBuilder sb = new StringBuilder();
                // For example, a digit count of 3 gives "Only found 3 digits in a row, but need to
                // parse " followed by the requirement's own description.
                sb.append("Only found ");
                sb.append(state.digitCount);
                sb.append(" digits in a row, but need to parse ");
                sb.append(requirement.describe());
                return sb.toString();
            }
            case 10: {
                String serialName = (String) this.primary;
                EnumHolder holder = (EnumHolder) this.secondary;
                SerialKind kind = StructureKind.LIST.INSTANCE;
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                // Rejects a blank or whitespace-only serial name before anything is built. The
                // result is a list-kind descriptor with no type parameters, and the holder's
                // cached annotations are the only thing set on its builder.
                if (StringsKt.isBlank(serialName)) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (kind.equals(StructureKind.CLASS.INSTANCE)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(serialName);
                builder.setAnnotations((List) holder.cached);
                return new SerialDescriptorImpl(serialName, kind, builder.getElementNames$kotlinx_serialization_core().size(), ArraysKt.toList(typeParameters), builder);
            }
            case 11: {
                PatternHolder holder = (PatternHolder) this.primary;
                CharSequence input = (CharSequence) this.secondary;
                Matcher matcher = holder.pattern.matcher(input);
                // Searches from the start of the input for the first match, and null means no
                // match was found anywhere.
                if (matcher.find(0)) {
                    return new MatchResultImpl(matcher, input);
                }
                return null;
            }
            case 12: {
                FloatingActionButton fab = (FloatingActionButton) this.primary;
                ScaleHolder scaleHolder = (ScaleHolder) this.secondary;
                fab.setImageDrawable(scaleHolder.icon);
                // Sets the icon first, then colours the button from the theme manager's colours as
                // they are at this moment.
                scaleHolder.applyColors(fab, ((ThemeManager) scaleHolder.theme).getThemeColors().getValue());
                return Unit.INSTANCE;
            }
            case 13: {
                String serialName = (String) this.primary;
                SerializerHolder serializerHolder = (SerializerHolder) this.secondary;
                // Builds a descriptor of the DEFAULT element kind with no type parameters, whose
                // elements are added by an ElementBuilder wrapping the serializer holder.
                return SerialDescriptorsKt.buildSerialDescriptor(serialName, ElementKinds.DEFAULT, new SerialDescriptor[0], new ElementBuilder(serializerHolder, 0));
            }
            case 14: {
                SwitchingHandler callback = (SwitchingHandler) this.primary;
                AppEntry target = (AppEntry) this.secondary;
                // Forwards the app entry to the handler, and the task returns Unit whatever the
                // handler does.
                callback.invoke(target);
                return Unit.INSTANCE;
            }
            case 15: {
                TileBinder binder = (TileBinder) this.primary;
                ScreenNavigator navigator = (ScreenNavigator) this.secondary;
                // Asks the binder's host to open the navigator.
                binder.host.open(navigator);
                return Unit.INSTANCE;
            }
        }
        // Any taskId without a case, such as 0 or 7, does nothing and returns Unit.
        return Unit.INSTANCE;
    }
}
