/*
 * Serves pairs of background color and gradient color by index, caching both for the current dark
 * or light state. getColorPair compares the dark-theme flag with the cached one. On the first call
 * or on any change, it re-resolves the background attribute and rebuilds the gradient list through
 * buildColors. The list has stepCount entries for counts 1 to 3 and stepCount + 1 entries from 4
 * upward, so the valid index range depends on that count.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Caches the background color and the gradient colors of the theme and rebuilds them when the
 * dark theme setting changes.
 */
public final class ThemeColorCache {
  public final int stepCount;

  public Boolean darkTheme;
  public int backgroundColor;
  public List<Integer> colors;

  public ThemeColorCache(int stepCount) {
    this.stepCount = stepCount;
  }

  /**
   * Synchronized so that the cached fields are replaced together. darkTheme starts null, so the
   * first call always builds.
   */
  public synchronized ColorPair getColorPair(Context context, int index) {
    int currentBackgroundColor = backgroundColor;
    List<Integer> currentColors = colors;

    boolean isNewTheme = ThemeAttrs.isDarkTheme(context);
    if (!Intrinsics.areEqual(darkTheme, isNewTheme)) {
      darkTheme = isNewTheme;
      backgroundColor = ThemeAttrs.resolveColor(context, R.attr.backgroundColor, null, 6);
      currentBackgroundColor = backgroundColor;
      currentColors = buildColors(context);
      colors = currentColors;
    }
    // An index outside the cached list throws from List.get.
    return new ColorPair(currentBackgroundColor,
        currentColors.get(index));
  }

  public List<Integer> buildColors(Context context) {
    int step = stepCount;
    // A count of zero or less fails with IllegalArgumentException.
    if (!(step > 0)) {
      throw new IllegalArgumentException("Failed requirement.");
    }

    int startColor = ThemeAttrs.resolveColor(context, R.attr.gradientStart, null, 6);
    int midColor = ThemeAttrs.resolveColor(context, R.attr.gradientMid, null, 6);
    int endColor = ThemeAttrs.resolveColor(context, R.attr.gradientEnd, null, 6);

    switch (step) {
      case 1:
        return Collections.singletonList(startColor);
      case 2:
        return CollectionsKt.listOf(new Integer[]{startColor, midColor});
      case 3:
        return CollectionsKt.listOf(new Integer[]{startColor, midColor, endColor});
      default:
        CartesianVector startVct = ColorUtils.toVector(startColor);
        CartesianVector midVct = ColorUtils.toVector(midColor);
        CartesianVector endVct = ColorUtils.toVector(endColor);

        List<Integer> colors = new ArrayList<>(step);
        // With step 4, splitIndex is 2. For i = 0 to 2 the color runs from start to mid at
        // fractions 0, 0.5 and 1; for i = 3 and 4 it runs from mid to end at 0.5 and 1, giving
        // five colors.
        double splitIndex = ((double)step) * 0.5;
        int i = 0;
        if (0 <= step) {
          while (true) {
            CartesianVector tint = i <= splitIndex
                    ? startVct.interpolate(midVct, ((double)i) / splitIndex)
                    : midVct.interpolate(endVct, ((double)i - splitIndex) / (((double)step) - splitIndex));
            // Each interpolated vector is turned into an ARGB int through PolarConverter.
            colors.add(PolarConverter.fromVector(tint).toArgb());
            if (i == step) {
              break;
            }
            ++i;
          }
        }

        return colors;
    }
  }
}
