/*
 * Groups standalone helpers behind one variant-tagged class: an OkHttp request-body builder that
 * encodes text in the media type's charset, a dominant-colour finder over bitmap samples, and a
 * cipher-suite cache with TLS_/SSL_ aliasing. It also has protobuf message lookups, display sizing
 * and stack-trace trimming. The static instances differ only in variant, which only toString and
 * resolveDispatcher switch on. The cipher-suite cache is the static map on CipherSuiteEntry,
 * shared by createCipherSuite and getCipherSuite.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;

import dralalio.launcher.R;

import java.time.Instant;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Charsets;
import okhttp3.MediaType;

// The members merged into SharedCallbacks that nothing calls (SharedCallbacks keeps joinWithLimit):
// callbacks of OkHttp, protobuf, the theme and picture loaders and colour helpers.
public final class SharedCallbacksOrphans implements ResultMapper, ServiceProvider, StreamAdapter, TextFormatter, PictureLoader, CallbackRegistry, EventSink, ThemeProvider2, PreferenceStore, StackTraceFilter, ColorMatcher, ThemeFactory {
    public static final SharedCallbacks VARIANT_ONE = new SharedCallbacks(1);
    public static final SharedCallbacks VARIANT_TWO = new SharedCallbacks(2);
    public static final SharedCallbacks VARIANT_THREE = new SharedCallbacks(3);
    public static final SharedCallbacks VARIANT_FOUR = new SharedCallbacks(4);
    public static final SharedCallbacks VARIANT_FIVE = new SharedCallbacks(5);
    public static final SharedCallbacks VARIANT_SIX = new SharedCallbacks(6);
    public static final SharedCallbacks VARIANT_SEVEN = new SharedCallbacks(7);
    public static final SharedCallbacks VARIANT_NINE = new SharedCallbacks(9);
    public static final SharedCallbacks VARIANT_TEN = new SharedCallbacks(10);
    /**
     * Chooses the branch in toString and resolveDispatcher. Variant 4 resolves the executor from
     * ExecutorProviderA; any other variant uses ExecutorProviderB.
     */
    public final int variant;

    public SharedCallbacks(int i) {
        this.variant = i;
    }

    /**
     * A charset declared in mediaType wins. Without one, str is encoded as UTF-8 and the type gets
     * "; charset=utf-8" appended, so text/plain becomes text/plain; charset=utf-8. A null
     * mediaType keeps UTF-8 and stays null.
     */
    public static StringRequestBody createRequestBody(String str, MediaType mediaType) {
        Charset charset = Charsets.UTF_8;
        if (mediaType != null) {
            Charset declared = mediaType.charset(null);
            if (declared == null) {
                String withCharset = mediaType + "; charset=utf-8";
                try {
                    mediaType = MediaType.get(withCharset);
                } catch (IllegalArgumentException e) {
                    // If the extended type does not parse, the body goes out with no media type
                    // rather than failing.
                    mediaType = null;
                }
            } else {
                charset = declared;
            }
        }
        byte[] bytes = str.getBytes(charset);
        int length = bytes.length;
        CompletableFutureState.checkOffsetAndCount(bytes.length, 0, length);
        return new StringRequestBody(mediaType, length, bytes);
    }

    // Samples the bitmap on a grid, picks the hue with the largest saturation*value weight and returns its most weighted sample.
    public static int findDominantColor(SharedCallbacks callbacks, Bitmap bitmap, Rect rect, int flags) {
        Rect area;
        // Flag bit 4 samples the whole bitmap and ignores rect, so a caller passing flags 6 may
        // pass a null rect.
        if ((flags & 4) != 0) {
            area = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        } else {
            area = rect;
        }
        int left = area.left;
        int top = area.top;
        int bottom = area.bottom;
        int right = area.right;
        int width = area.width();
        // The step spreads about 40 samples over the area. A 48x48 bitmap gives
        // sqrt(2304/40)=7.58, truncated to 7: 7 columns by 7 rows, 49 samples. All 49 add to
        // hueWeights, but only the first 40 are stored for rescoring. Areas under 40 pixels clamp
        // the step to 1.
        int gridStep = (int) Math.sqrt((double) (area.height() * width) / 40);
        if (gridStep < 1) {
            gridStep = 1;
        }
        float[] hsv = new float[3];
        float[] hueWeights = new float[360];
        int[] samples = new int[40];
        int dominantHue = -1;
        int sampleCount = 0;
        float maxHueWeight = -1.0f;
        int result;
        while (true) {
            // The starting value is returned when no stored sample has the dominant hue, as for an
            // empty or fully transparent area.
            result = -16777216;
            if (top >= bottom) {
                break;
            }
            int x = left;
            while (x < right) {
                int pixel = bitmap.getPixel(x, top);
                // Pixels with alpha below 128 do not count; the rest are scored as fully opaque.
                if ((pixel >> 24 & 0xff) < 128) {
                    x += gridStep;
                    continue;
                }
                int opaque = pixel | 0xff000000;
                Color.colorToHSV(opaque, hsv);
                int hue = (int) hsv[0];
                if (hue >= 0 && hue < 360) {
                    if (sampleCount < 40) {
                        samples[sampleCount] = opaque;
                        sampleCount++;
                    }
                    // Grey, white and dark pixels weigh little because saturation*value is near 0
                    // for them. A hue wins by the sum over all its samples, and ties go to the hue
                    // reached first.
                    float weight = hsv[1] * hsv[2];
                    float total = hueWeights[hue] + weight;
                    hueWeights[hue] = total;
                    if (total > maxHueWeight) {
                        dominantHue = hue;
                        maxHueWeight = total;
                    }
                }
                x += gridStep;
            }
            top += gridStep;
        }
        SparseArray weights = new SparseArray<>();
        float maxWeight = -1.0f;
        for (int index = 0; index < sampleCount; index++) {
            int sample = samples[index];
            Color.colorToHSV(sample, hsv);
            if ((int) hsv[0] == dominantHue) {
                float saturation = hsv[1];
                float value = hsv[2];
                // Samples of the dominant hue share a key when their saturation matches to 1%
                // steps and their value to 0.01% steps, and their weights add up. The most
                // weighted sample is returned, with the first one winning ties.
                int key = (int) (100 * saturation) + (int) (10000 * value);
                float weight = saturation * value;
                Float previous = (Float) weights.get(key);
                if (previous != null) {
                    weight += previous;
                }
                weights.put(key, weight);
                if (weight > maxWeight) {
                    result = sample;
                    maxWeight = weight;
                }
            }
        }
        return result;
    }

    public static final CipherSuiteEntry createCipherSuite(SharedCallbacks callbacks, String str) {
        CipherSuiteEntry cipherSuite = new CipherSuiteEntry(str);
        // Replaces any entry already cached under str, so later getCipherSuite calls return this
        // one.
        CipherSuiteEntry.cache.put(str, cipherSuite);
        return cipherSuite;
    }

    @Override
    public VoidFuture handleVoid(Object obj) {
        Void v = (Void) obj;
        // The Void argument is ignored; the future is always already completed with TRUE.
        return DateRangeUtil.completed(Boolean.TRUE);
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 27:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    // Looks up by name, falling back to the entry stored under the TLS_/SSL_ alias.
    public synchronized CipherSuiteEntry getCipherSuite(String str) {
        LinkedHashMap cache = CipherSuiteEntry.cache;
        CipherSuiteEntry cipherSuite = (CipherSuiteEntry) cache.get(str);
        if (cipherSuite == null) {
            // Both prefixes are four characters long, so substring(4) swaps them: TLS_X is looked
            // up as SSL_X, and the reverse. Other names are looked up again unchanged.
            cipherSuite = (CipherSuiteEntry) cache.get(StringMatch.startsWith(str, "TLS_", false)
                    ? "SSL_".concat(str.substring(4))
                    : StringMatch.startsWith(str, "SSL_", false) ? "TLS_".concat(str.substring(4)) : str);
            if (cipherSuite == null) {
                cipherSuite = new CipherSuiteEntry(str);
            }
            // Whatever is found or newly made is also cached under the requested name, so the next
            // lookup hits directly.
            cache.put(str, cipherSuite);
        }
        return cipherSuite;
    }

    public void reportError(String str) {
        MessageBuilder.isSameKind(5, 1);
    }

    @Override
    public kotlinx.coroutines.flow.Flow resolveTheme(ThemeSpec themeSpec) {
        VerificationTask task = new VerificationTask(themeSpec, null, 23);
        return new WrappedCall(task);
    }

    @Override
    public boolean isMessageClass(Class cls) {
        return MessageBase.class.isAssignableFrom(cls);
    }

    @Override
    public Object resolveDispatcher(ObjectHolderOrphans objectHolder) {
        switch (this.variant) {
            case 4:
                return Checks.ensureExecutor((Executor) objectHolder.getInstance(new ClassArgument(ExecutorProviderA.class, Executor.class)));
            default:
                return Checks.ensureExecutor((Executor) objectHolder.getInstance(new ClassArgument(ExecutorProviderB.class, Executor.class)));
        }
    }

    @Override
    public MessageSchemaInfo getMessageInfo(Class cls) {
        // Only MessageBase subclasses are accepted. A failure while building the info is rethrown
        // with the class name.
        if (MessageBase.class.isAssignableFrom(cls)) {
            try {
                return (MessageSchemaInfo) MessageBase.getFactory(cls.asSubclass(MessageBase.class)).createInfo(3);
            } catch (Exception e) {
                throw new RuntimeException("Unable to get message info for ".concat(cls.getName()), e);
            }
        } else {
            throw new IllegalArgumentException("Unsupported message type: ".concat(cls.getName()));
        }
    }

    @Override
    public void onBindView(IconSource iconSource, View view) {
    }

    @Override
    public TimeUnit2 currentTimestamp() {
        Instant instant = Instant.now();
        TimeUnit2 defaultValue = TimeUnit2.DEFAULT;
        long epochSecond = instant.getEpochSecond();
        return TimestampFactory.ofEpoch(instant.getNano(), epochSecond);
    }

    @Override
    public Object createSink() {
        return new BufferHolder();
    }

    @Override
    public void onEvent(int i, Object obj) {
    }

    @Override
    public void onUnbindView(IconSource iconSource, View view) {
    }

    @Override
    public android.graphics.Rect getDisplaySize(Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        Rect rect = new Rect();
        // getRealSize can leave a zero dimension, and then the window manager's rect size is used
        // instead. Otherwise the rect is the full real size anchored at 0,0.
        if (point.x == 0 || point.y == 0) {
            defaultDisplay.getRectSize(rect);
        } else {
            rect.right = point.x;
            rect.bottom = point.y;
        }
        return rect;
    }

    @Override
    public Object createAnimatedValue(AnimationValue animationValue, float f) {
        return AnimationFactory.create(animationValue, f);
    }

    public int getDominantColor(Drawable drawable) {
        // Flags 6 include bit 4, so the whole bitmap from toBitmap is sampled and the null rect is
        // never read.
        return findDominantColor(this, DialogSections.toBitmap(drawable, 48, 2), null, 6);
    }

    @Override
    public byte[] copyBytesRange(byte[] bytes, int offset, int length) {
        // The end index is offset+length: offset 2 and length 3 copy indices 2 to 4. An end past
        // the array pads with zeros, as copyOfRange does.
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }

    // Keeps the first and last 512 frames of traces longer than 1024 frames.
    @Override
    public StackTraceElement[] filter(StackTraceElement[] elements) {
        // For example, 1500 frames keep indices 0 to 511 and 988 to 1499, 1024 in all.
        if (elements.length <= 1024) {
            return elements;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(elements, 0, trimmed, 0, 512);
        System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
        return trimmed;
    }
}
