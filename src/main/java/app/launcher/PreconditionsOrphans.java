/*
 * Gathers static helpers that share no state: names for integer codes, conversions between two
 * code numberings, view measurement that turns layout parameters into size results, small size
 * sums, and two calls forwarded to a widget repository and an upload service. Each method reads
 * only its arguments and what they reach, so any can be called alone and in any order.
 */
package app.launcher;

import android.view.View;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/**
 * The static members of the shrinker-merged Preconditions that no caller in the code uses (its
 * callers use appendSeparated, createDefault and invokeMember), moved word for word.
 */
public abstract class PreconditionsOrphans {
  public static String sectionName(int section) {
    // Codes 1, 2 and 3 map to section names; any other code gives the four-letter string "null",
    // not a null reference.
    if (section == 1) return "HEADER";
    if (section == 2) return "CATEGORIES";
    if (section != 3) return "null";
    return "FOOTER";
  }


  /** Bits of {@code mask} mark the arguments that are left at their defaults. */
  public static Object startOperation(IteratorState state, ClassSourceRecord source, Integer first,
      Integer second, Integer third, Continuation continuation, int mask) {
    // Bits 4, 8 and 0x10 replace first, second and third with null; bit 0x20 picks 18 instead of
    // 16 for the value loadSection receives. For example, mask 0x24 passes first as null and 18.
    Integer firstOrNull = (mask & 4) != 0 ? null : first;
    Integer secondOrNull = (mask & 8) != 0 ? null : second;
    Integer thirdOrNull = (mask & 0x10) != 0 ? null : third;
    int value = (mask & 0x20) != 0 ? 18 : 16;
    // state must be a WidgetHost whose widgetRepository is a WidgetRepositoryImpl, or the casts
    // throw ClassCastException.
    WidgetHost widgetScreen = (WidgetHost) state;
    return ((WidgetRepositoryImpl) widgetScreen.widgetRepository).loadSection(
        value,
        new SwitchLambda2(source, firstOrNull, secondOrNull, thirdOrNull, widgetScreen, 5),
        continuation);
  }

  public static String concatParts(String prefix, Part requestParams, String middle, Part suffix) {
    // StringBuilder.append(Object) goes through String.valueOf, so a null Part adds "null" and a
    // non-null one adds its toString.
    StringBuilder sb = new StringBuilder(prefix);
    sb.append(requestParams);
    sb.append(middle);
    sb.append(suffix);
    return sb.toString();
  }

  public static MeasureSpecPair computeViewSize(ViewSizeHolder viewSizeHolder) {
    View view = viewSizeHolder.view;
    // Without layout params the size is taken as -1, which is not WRAP_CONTENT, so
    // resolveMeasureSpec falls back to the view's current width minus padding.
    int width = view.getLayoutParams() != null ? view.getLayoutParams().width : -1;
    int contentWidth = view.getWidth();
    int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
    SizeResult x = resolveMeasureSpec(width, contentWidth, horizontalPadding);
    // If either axis yields null (a non-wrapping view with no room left after padding), the whole
    // pair is null.
    if (x == null) {
      return null;
    }
    int height = view.getLayoutParams() != null ? view.getLayoutParams().height : -1;
    int contentHeight = view.getHeight();
    int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
    SizeResult y = resolveMeasureSpec(height, contentHeight, verticalPadding);
    if (y == null) {
      return null;
    }
    return new MeasureSpecPair(x, y);
  }

  public static int sumFourPadded(int item0, int item1, int extra1, int extra2) {
    int contentSize = item0;
    int paddedSize = ViewMath.paddedSize(contentSize);
    int total = paddedSize + item1 + extra1 + extra2;
    return total;
  }

  public static int sumFourPaddedWith(int item0, int item1, int extra1, int extra2) {
    int contentSize = item0;
    int paddedSize = ViewMathOffset.offsetSize(contentSize);
    int total = paddedSize + item1 + extra1 + extra2;
    return total;
  }

  public static final boolean isSpecialCode(int code) {
    // True for 3, 4 and 6 only.
    return code == 3 || code == 4 || code == 6;
  }

  public static String uploadEligibilityName(int v) {
    switch (v) {
      case 1:
        return "CLIENT_UPLOAD_ELIGIBILITY_UNKNOWN";
      case 2:
        return "CLIENT_UPLOAD_ELIGIBLE";
      case 3:
        return "MEASUREMENT_SERVICE_NOT_ENABLED";
      case 4:
        return "ANDROID_TOO_OLD";
      case 5:
        return "NON_PLAY_MODE";
      case 6:
        return "SDK_TOO_OLD";
      case 7:
        return "MISSING_JOB_SCHEDULER";
      case 8:
        return "NOT_ENABLED_IN_MANIFEST";
      case 9:
        return "CLIENT_FLAG_OFF";
      case 10:
        return "SERVICE_FLAG_OFF";
      case 11:
        return "PINNED_TO_SERVICE_UPLOAD";
      case 12:
        return "MISSING_SGTM_SERVER_URL";
      default:
        // Codes outside 1..12 end in a NullPointerException.
        throw null;
    }
  }

  public static void disableFor(TabletHost host, ConfigItem item) {
    host.setSlot(item, false);
  }

  public static int computeMeasuredSize(int requested, int viewportSize, int contentSize, int padding, int minimum) {
    // Integer division scales the viewport by requested/contentSize before padding is added, and a
    // contentSize of 0 throws ArithmeticException. Example: requested 300, viewport 1000, content
    // 3000, padding 8 and minimum 48 give 1000*300/3000 + 8 = 108, which is above the minimum, so
    // the result is 108.
    int calculated = (viewportSize * requested / contentSize) + padding;
    return Math.max(calculated, minimum);
  }

  // Preconditions.createDefault's form for an UploadTarget: no caller passes one (UsageReportManager's
  // WorkManager takes the default work input), moved word for word.
  public static Padding createDefault(UploadTarget target) {
    return new Padding(3, 8);
  }

  public static Object replaceWith(UploadTarget target, UploadRequest request, UuidPreferenceGroup group,
      Continuation continuation) {
    ExistingPolicy policy = ExistingPolicy.REPLACE;
    // target must be an UploadService; the REPLACE policy is passed fixed, together with the
    // caller's request, group and continuation.
    return ((UploadService) target).upload(request, group, policy, continuation);
  }

  public static int scaleOffset(int i, int offset, int scale) {
    int decremented = MessageBuilder.decrement(i);
    int adjusted = offset + decremented;
    int scaled = adjusted * scale;
    return scaled;
  }

  /**
   * Uses the same names as stateNameOrNull for 1..6, but other values throw NullPointerException
   * instead of returning the string "null".
   */
  public static String workStateName(int v) {
    switch (v) {
      case 1:
        return "ENQUEUED";
      case 2:
        return "RUNNING";
      case 3:
        return "SUCCEEDED";
      case 4:
        return "FAILED";
      case 5:
        return "BLOCKED";
      case 6:
        return "CANCELLED";
      default:
        throw null;
    }
  }


  public static int mapCodeToIndex(int v) {
    // Inverse of mapCodeToValue on 1..12: codes 1..9 move down by one to 0..8, and 10..12 jump to
    // 20..22. So mapCodeToIndex(10) is 20, and mapCodeToValue(20) gives 10 back.
    switch (v) {
      case 1: return 0;
      case 2: return 1;
      case 3: return 2;
      case 4: return 3;
      case 5: return 4;
      case 6: return 5;
      case 7: return 6;
      case 8: return 7;
      case 9: return 8;
      case 10: return 20;
      case 11: return 21;
      case 12: return 22;
      default: throw null;
    }
  }


  public static SizeResult resolveMeasureSpec(int layoutSize, int currentSize, int padding) {
    SizeResult spec = null;
    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT
    if (layoutSize == -2) {
      spec = SizeSpec.UNSPECIFIED;
    } else {
      // A positive layout size less padding wins. A non-positive remainder (MATCH_PARENT -1, 0, or
      // padding larger than the size) falls back to the current size less padding, and when that
      // is not positive either the result stays null. Example: layoutSize -1, currentSize 200 and
      // padding 16 give 184.
      int remaining = layoutSize - padding;
      if (remaining > 0) {
        if (remaining <= 0) {
          throw new IllegalArgumentException("px must be > 0.");
        }
        spec = new SizeExact(remaining);
      } else {
        remaining = currentSize - padding;
        if (remaining > 0) {
          if (remaining <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
          }
          spec = new SizeExact(remaining);
        }
      }
    }
    return spec;
  }

  public static String stateNameOrNull(int v) {
    switch (v) {
      case 1:
        return "ENQUEUED";
      case 2:
        return "RUNNING";
      case 3:
        return "SUCCEEDED";
      case 4:
        return "FAILED";
      case 5:
        return "BLOCKED";
      case 6:
        return "CANCELLED";
      default:
        return "null";
    }
  }

  public static int sumThreePadded(int i, int extra1, int extra2) {
    int contentSize = i;
    int paddedSize = ViewMath.paddedSize(contentSize);
    int total = paddedSize + extra1 + extra2;
    return total;
  }

  public static int sumThreeOffset(int i, int extra1, int extra2) {
    int contentSize = i;
    int offsetSize = ViewMathOffset.offsetSize(contentSize);
    int total = offsetSize + extra1 + extra2;
    return total;
  }

  public static int mapCodeToValue(int v) {
    // Unmapped codes, 9..19 among them, return 0 instead of throwing.
    switch (v) {
      case 0: return 1;
      case 1: return 2;
      case 2: return 3;
      case 3: return 4;
      case 4: return 5;
      case 5: return 6;
      case 6: return 7;
      case 7: return 8;
      case 8: return 9;
      case 20: return 10;
      case 21: return 11;
      case 22: return 12;
      default: return 0;
    }
  }
}
