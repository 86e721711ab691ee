package app.launcher;

import android.os.Trace;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlinx.serialization.UnknownFieldException;

/**
 * Small helpers the launcher's files call by this name: Lottie colouring, tracing labels,
 * index checks and a few value helpers.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** Tints every layer below the named layer of the animation with the given colour. */
    public static void setLottieColor(LottieAnimationView view, String layerName, int color) {
        applyColorFilter(view, color, layerName, "**");
    }

    public static void setAnimationColor(LottieAnimationView view, int color, String... keyPath) {
        applyColorFilter(view, color, keyPath);
    }

    public static void tint(LottieAnimationView view, int color, String... keyPath) {
        applyColorFilter(view, color, keyPath);
    }

    /** Sets a colour filter on the layers the key path matches ("**" matches them all). */
    public static void applyColorFilter(LottieAnimationView view, int color, String... keyPath) {
        SimpleColorFilter filter = new SimpleColorFilter(color);
        view.addValueCallback(new KeyPath(keyPath), LottieProperty.COLOR_FILTER, new LottieValueCallback(filter));
    }

    /** Stops whatever the view was playing, so a new source starts clean. */
    public static void clearAnimation(LottieAnimationView view) {
        view.cancelAnimation();
    }

    /** A loading animation loops until it is hidden. */
    public static void configure(LottieAnimationView view) {
        view.setRepeatCount(LottieDrawable.INFINITE);
    }

    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }

    /** Trace section names are limited to 127 characters. */
    public static String traceLabel(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    /** Hex-encoded SHA-256 of the bytes. */
    public static String hashBytes(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean orDefault(Boolean value, Boolean fallback) {
        return value != null ? value : fallback;
    }

    public static void throwUnknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    /** Fails with IllegalStateException when the state does not hold. */
    public static void check(boolean value) {
        if (!value) {
            throw new IllegalStateException("Check failed.");
        }
    }

    /** Fails with IllegalArgumentException when the requirement does not hold. */
    public static void require(boolean value) {
        if (!value) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    public static void checkArgument(boolean value) {
        if (!value) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(Object message, boolean value) {
        if (!value) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** Returns the index when it lies in [0, size), else throws IndexOutOfBoundsException. */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return index;
    }

    /** Returns the index when it lies in [0, size]; size itself is a valid position. */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(positionIndexMessage("index", index, size));
        }
        return index;
    }

    public static String positionIndexMessage(String desc, int index, int size) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = positionIndexMessage("start index", start, size);
            } else if (end < 0 || end > size) {
                message = positionIndexMessage("end index", end, size);
            } else {
                message = "end index (" + end + ") must not be less than start index (" + start + ")";
            }
            throw new IndexOutOfBoundsException(message);
        }
    }
}
