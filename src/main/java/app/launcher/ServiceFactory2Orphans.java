/*
 * Hands out one object per kind code through create(): list and pair serializers over primitive or
 * weather-condition element serializers, an ArtistResource serializer, an API client with set
 * network timeouts, an asset-cache configuration sized from the storage volume, sealed serializers
 * and a hand-built descriptor for kotlinx-datetime units, and two duration formats. No state is
 * kept besides the kind, so create() can be called any number of times and in any order. Kinds
 * with no case of their own end in the pair serializer of kind 28.
 */
package app.launcher;

import kotlinx.serialization.SealedClassSerializer;
import android.os.StatFs;

import dralalio.launcher.analytics.FirebaseEventValidator$EventDto;
import dralalio.launcher.ataglance.AtAGlanceInfo;
import dralalio.launcher.backend.account.email.model.EmailSignInRequest;
import dralalio.launcher.backend.reward.model.ApplyRewardRequest;
import dralalio.launcher.backend.categorization.model.AppInfoResponse;
import dralalio.launcher.backend.weather.model.CurrentWeatherDataPoint;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.themes.ArtistProfilePicture;
import dralalio.launcher.themes.ArtistSignature;

import java.io.File;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;

/**
 * The kinds of the shrinker-merged ServiceFactory2 that no caller in the code constructs and whose
 * types stand nowhere (list and pair serializers, the artist resources, the API client, the asset
 * cache, kotlinx-datetime's unit serializers, the duration formats, the e-mail sign-in request),
 * moved word for word; ExpressionSerializer (pending) builds 17. 28, the last, is their default.
 */
public final class ServiceFactory2Orphans implements ObjectFactory {

    /**
     * Set once in the constructor and switched on at every create() call.
     */
    public final int kind;

    public ServiceFactory2Orphans(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create() {
        // The switch has no case for 8, 10 to 13, 19 to 21 or 25 to 27; those kinds, and any value
        // outside the listed ones, land on the default label shared with case 28.
        switch (this.kind) {
            case 1: {
                AppInfoResponse.Companion companion = AppInfoResponse.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE);
            }
            case 2: {
                AppInfoResponse.Companion companion = AppInfoResponse.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE);
            }
            case 3: {
                ApplyRewardRequest.Companion companion = ApplyRewardRequest.Companion;
                return new ListSerializer(PrimitiveSerializer.INSTANCE);
            }
            case 4: {
                ArtistProfilePicture.Factory factory = ArtistProfilePicture.Factory;
                return ArtistResource.Companion.serializer();
            }
            case 5: {
                ArtistSignature.Factory factory = ArtistSignature.Factory;
                return ArtistResource.Companion.serializer();
            }
            case 6: {
                HttpClientBuilder builder = new HttpClientBuilder();
                HttpClientHolder.Companion companion = HttpClientHolder.Companion;
                // Both timeouts are NetworkTimeouts durations turned into milliseconds before they
                // are stored on the builder.
                builder.connectTimeout = Durations.toMillis(NetworkTimeouts.connectTimeout);
                builder.readTimeout = Durations.toMillis(NetworkTimeouts.readTimeout);
                HttpSettings settings = HttpSettingsHolder.settings;
                HttpInterceptor interceptor = new HttpInterceptor(2);
                builder.interceptors.add(interceptor);
                // The interceptor is added to the builder's list and both timeouts are set before
                // the HttpClient is constructed from the builder, so every setting is in place
                // when the client is made.
                HttpClient client = new HttpClient(builder);
                return new ApiClient(client);
            }
            case 7: {
                Clock clock = AppDirs.clock;
                Theme assets = AppDirs.dirs.resolve("assets");
                long clamp;
                try {
                    File file = assets.toFile();
                    // The result of mkdir is not checked, so a directory that already exists still
                    // goes on to StatFs.
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    // The size is taken from block size times block count, the whole volume rather
                    // than its free part. For a 64 GiB volume, 0.02 × 68719476736 gives about
                    // 1374389535 bytes, which is cut to the 262144000 ceiling; for 8 GiB,
                    // 171798691 bytes lies inside the range and is kept as it is.
                    StatFs statFs = new StatFs(absolutePath);
                    // 2% of the storage, kept between 10 MiB and 250 MiB
                    clamp = RangesKt.coerceIn((long) (0.02d * (statFs.getBlockSizeLong() * statFs.getBlockCountLong())), 10485760L, 262144000L);
                } catch (Exception e) {
                    // Any exception while creating the directory or reading the volume leaves the
                    // cache at the lower bound of the range.
                    clamp = 10485760;
                }
                return new CacheConfig(clamp, clock, assets);
            }
            case 9: {
                AtAGlanceInfo.Companion companion = AtAGlanceInfo.Companion;
                return new PairSerializer(PrimitiveSerializer.INSTANCE, PrimitiveSerializer.INSTANCE);
            }
            case 14: {
                CurrentWeatherDataPoint.Companion companion = CurrentWeatherDataPoint.Companion;
                return new ListSerializer(WeatherCondition.$serializer.INSTANCE);
            }
            case 15: {
                DailyWeatherDataPoint.Companion companion = DailyWeatherDataPoint.Companion;
                return new ListSerializer(WeatherCondition.$serializer.INSTANCE);
            }
            case 16:
                // SealedClassSerializer pairs each subclass with the serializer at the same index,
                // so the two arrays must keep equal length and matching order; here DayBasedUnit
                // goes with DayBasedUnitSerializer and MonthBasedUnit with
                // MonthBasedUnitSerializer.
                return new SealedClassSerializer("kotlinx.datetime.DateTimeUnit.DateBased", Reflection.getOrCreateKotlinClass(TimeBasedUnit.class), new KClassRef[]{Reflection.getOrCreateKotlinClass(DayBasedUnit.class), Reflection.getOrCreateKotlinClass(MonthBasedUnit.class)}, new KSerializer[]{DayBasedUnitSerializer.INSTANCE, MonthBasedUnitSerializer.INSTANCE});
            case 17:
                // Same index pairing as case 16, with a third pair for DurationTimeBasedUnit,
                // under a different serial name and base class.
                return new SealedClassSerializer("kotlinx.datetime.DateTimeUnit", Reflection.getOrCreateKotlinClass(NanosConverter.class), new KClassRef[]{Reflection.getOrCreateKotlinClass(DayBasedUnit.class), Reflection.getOrCreateKotlinClass(MonthBasedUnit.class), Reflection.getOrCreateKotlinClass(DurationTimeBasedUnit.class)}, new KSerializer[]{DayBasedUnitSerializer.INSTANCE, MonthBasedUnitSerializer.INSTANCE, DurationTimeBasedUnitSerializer.INSTANCE});
            case 18: {
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[0];
                // The check runs on a constant non-blank literal, so it never throws here.
                if (StringsKt.isBlank("kotlinx.datetime.DayBased")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                DescriptorBuilder descriptorBuilder = new DescriptorBuilder("kotlinx.datetime.DayBased");
                descriptorBuilder.element("days", IntDescriptor.INSTANCE);
                // The builder holds one element, "days" as an int, so the element count passed in
                // is 1, and the type-parameter list is empty.
                return new DayBasedDescriptor("kotlinx.datetime.DayBased", TimeUnitKind.unitKind, descriptorBuilder.elements.size(), ArraysKt.asList(serialDescriptorArr), descriptorBuilder);
            }
            case 22:
                return DurationCalculator.createWideFormat();
            case 23:
                return DurationCalculator.createNarrowFormat();
            case 24: {
                EmailSignInRequest.Companion companion = EmailSignInRequest.Companion;
                return new ServiceFactory(1);
            }
            // Every kind without its own case arrives here as well as 28; kind 8 or 40, for
            // example, also gets a pair serializer of two primitive serializers.
            default:
            case 28: {
                FirebaseEventValidator$EventDto.Companion companion = FirebaseEventValidator$EventDto.Companion;
                return new PairSerializer(PrimitiveSerializer.INSTANCE, PrimitiveSerializer.INSTANCE);
            }
        }
    }
}
