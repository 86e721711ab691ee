/*
 * Each instance is a Function0 whose invoke switches on the type code fixed at construction and
 * returns the value for that code. The values are kotlinx serializers and a class descriptor,
 * reflected SQLiteDatabase session methods, a fixed list of package names, shared singletons,
 * built text holders and a request configuration. Apart from its type, invoke keeps no state, so
 * each call redoes the work for its case. Case 3 depends on the getter held in
 * RecyclerViewHolder.lazyMethod, and gives null when that getter is absent.
 */
package app.launcher;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.analytics.Money;
import dralalio.launcher.ataglance.FlipClockStyle;
import dralalio.launcher.ataglance.HorizontalClockStyle;
import dralalio.launcher.ataglance.MinimalistTextStyle;
import dralalio.launcher.backend.account.model.google.GoogleAuthAttachAccountRequest;
import dralalio.launcher.backend.account.model.google.GoogleAuthSigninRequest;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.core.LauncherApplication;

import java.lang.reflect.Method;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The kinds of the shrinker-merged LazyValueFactory that no live caller constructs (all but 24,
 * ServiceLocator's time format, and the default spring AppDrawerController takes with 29), and
 * the Marker constructor, which selects 13 and which nothing calls.
 */
public final class LazyValueFactoryOrphans implements Function0 {
    /**
     * Chosen once by a constructor and never changed; invoke reads it on every call.
     */
    public final int type;

    /**
     * The code is stored as given, with no range check.
     */
    public LazyValueFactoryOrphans(int arg) {
        this.type = arg;
    }

    /**
     * The Marker argument is never read; calling this constructor only selects type 13, which
     * invoke answers with Unit.INSTANCE.
     */
    public LazyValueFactory(Marker obj) {
        this.type = 13;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        // Stays null unless case 3 finds both the getter and its return type, so a miss at any
        // step yields null.
        Method beginTransaction = null;
        Method method;
        switch (i) {
            case 0:
                FlipClockStyle.Serialized.Companion flipCompanion = FlipClockStyle.Serialized.Companion;
                // Cases 0, 7, 8, 25 and 26 all return the same AtAGlanceColorResolver companion
                // serializer, whichever style companion they read first.
                return dralalio.launcher.ataglance.AtAGlanceColorResolver.Companion.serializer();
            case 1:
                // Cases 1 and 13 both return Unit.INSTANCE.
                return Unit.INSTANCE;
            case 2:
                try {
                    // Looks up SQLiteDatabase's non-public getThreadSession and opens it to calls.
                    // Any Throwable on the way, such as NoSuchMethodException or a refused
                    // setAccessible, gives null, so callers must treat null as unavailable.
                    Method getThreadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    getThreadSession.setAccessible(true);
                    method = getThreadSession;
                } catch (Throwable ignored) {
                    method = null;
                }
                return method;
            case 3:
                try {
                    // Looks up beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on the class that the session getter returns. A null
                    // getter, a null return type or any throw gives null.
                    Method threadSessionGetter = (Method) ((LazyCell) RecyclerViewHolder.lazyMethod).getValue();
                    if (threadSessionGetter != null) {
                        Class<?> returnType = threadSessionGetter.getReturnType();
                        if (returnType != null) {
                            Class[] parameterTypes = new Class[4];
                            Class<Integer> intType = Integer.TYPE;
                            parameterTypes[0] = intType;
                            parameterTypes[1] = SQLiteTransactionListener.class;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = CancellationSignal.class;
                            beginTransaction = returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                    method = beginTransaction;
                } catch (Throwable ignored) {
                    method = null;
                }
                return method;
            case 4:
                // A new InitialValue on every call.
                return new InitialValue();
            case 5:
                GoogleAuthAttachAccountRequest.Companion companion = GoogleAuthAttachAccountRequest.Companion;
                // Cases 5 and 6 each return a new PrimitiveSerializer(1).
                return new PrimitiveSerializer(1);
            case 6:
                GoogleAuthSigninRequest.Companion signinCompanion = GoogleAuthSigninRequest.Companion;
                return new PrimitiveSerializer(1);
            case 7:
                HorizontalClockStyle.Serialized.Companion horizontalCompanion = HorizontalClockStyle.Serialized.Companion;
                return dralalio.launcher.ataglance.AtAGlanceColorResolver.Companion.serializer();
            case 8:
                HorizontalClockStyle.Serialized.Companion horizontalStyleCompanion = HorizontalClockStyle.Serialized.Companion;
                return dralalio.launcher.ataglance.AtAGlanceColorResolver.Companion.serializer();
            case 9:
                HourlyWeatherDataPoint.Companion hourlyCompanion = HourlyWeatherDataPoint.Companion;
                // The hourly data point's serializer wraps WeatherCondition's generated
                // serializer.
                return new WrappedSerializer(WeatherCondition.$serializer.INSTANCE);
            case 10:
                // The three package names are returned in the order they are written.
                List<String> asList = ZipFileReader.asList(new String[]{"dralalio.launcher", "rk.android.app.shortcutmaker", "rk.android.app.themedicons"});
                return asList;
            case 11:
                TaskDispatcher dispatcher = EmojiUtils.defaultDispatcher;
                // Returns the scope that the shared ScopeHolder instance holds.
                return ScopeHolder.instance.scope;
            case 12:
                // The cast throws ClassCastException if SettingsDefault holds anything but a
                // CachedValue.
                return (CachedValue) SettingsDefault.INSTANCE.getValue();
            case 13:
                return Unit.INSTANCE;
            case 14:
                // Cases 14 to 18 return shared singletons, so every call gets the same object.
                return SerializerRef.INSTANCE;
            case 15:
                return SerializerBox.INSTANCE;
            case 16:
                return SerializerEntry.INSTANCE;
            case 17:
                return SerializerHandle.INSTANCE;
            case 18:
                return SerializerSource.INSTANCE;
            case 19:
                KeyEventRevenueMap.Companion revenueMapCompanion = KeyEventRevenueMap.Companion;
                // The result nests two serializers: the outer one has String keys, and its values
                // are themselves String-keyed pairs with Money values.
                TextSerializer stringSerializer = TextSerializer.instance;
                KeyValueSerializer pairSerializer = new KeyValueSerializer(stringSerializer, Money.$serializer.INSTANCE);
                return new KeyValueSerializer(stringSerializer, pairSerializer);
            case 20:
                ApplicationCompanion launcherCompanion = LauncherApplication.Companion;
                RequestBuilder newBuilder = new RequestBuilder();
                HttpClientHolder.Companion clientHolderCompanion = HttpClientHolder.Companion;
                // Both times are converted to nanoseconds before RangeFilter(2) is added to the
                // builder's filters. The builder is then turned into a RequestConfig.
                newBuilder.delayNanos = TimeConverter.toNanos(Durations.fadeDelayNanos);
                newBuilder.durationNanos = TimeConverter.toNanos(Durations.fadeOutNanos);
                HeaderValue headers = RequestHeaders.instance;
                RangeFilter rangeFilter = new RangeFilter(2);
                newBuilder.filters.add(rangeFilter);
                return new RequestConfig(newBuilder);
            case 21:
                ApplicationCompanion appCompanion = LauncherApplication.Companion;
                return new PlaceholderState();
            case 22:
                // Cases 22 and 23 both build header, body and footer in that order. Case 22 puts
                // '-' between each part, while case 23 joins them directly. Both results are
                // wrapped in TextHolder with 1.
                TextBuilder textBuilder = new TextBuilder(new Repeater(1), 0);
                textBuilder.appendHeader();
                ColorResolver.appendChar(textBuilder, '-');
                textBuilder.appendBody();
                ColorResolver.appendChar(textBuilder, '-');
                textBuilder.appendFooter();
                return new TextHolder(LauncherUtilsKt.buildString(textBuilder), 1);
            case 23:
                TextBuilder compactBuilder = new TextBuilder(new Repeater(1), 0);
                compactBuilder.appendHeader();
                compactBuilder.appendBody();
                compactBuilder.appendFooter();
                return new TextHolder(LauncherUtilsKt.buildString(compactBuilder), 1);
            case 25:
                MinimalistTextStyle.Serialized.Companion minimalistCompanion = MinimalistTextStyle.Serialized.Companion;
                return dralalio.launcher.ataglance.AtAGlanceColorResolver.Companion.serializer();
            case 26:
                MinimalistTextStyle.Serialized.Companion minimalistStyleCompanion = MinimalistTextStyle.Serialized.Companion;
                return dralalio.launcher.ataglance.AtAGlanceColorResolver.Companion.serializer();
            case 27:
                // Class descriptor with a single "months" element
                SerialDescriptor[] descriptors = new SerialDescriptor[0];
                // Serial names must not be blank; this literal name always passes the check.
                if (StringsKt.isBlank("kotlinx.datetime.MonthBased")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                // The descriptor has one element, "months", described by IntSerialType, so it
                // reports an element count of 1. The empty array gives it no type-parameter
                // descriptors.
                DescriptorBuilder descriptorBuilder = new DescriptorBuilder("kotlinx.datetime.MonthBased");
                descriptorBuilder.element("months", IntSerialType.descriptor);
                return new ClassDescriptor("kotlinx.datetime.MonthBased", DescriptorKind.CLASS,
                        descriptorBuilder.elementNames.size(), ZipFileReader.toList(descriptors), descriptorBuilder);
            case 28:
                // Returns the shared ObjectHolder instance.
                return ObjectHolder.instance;
        }
    }
}
