/*
 * Renders a minimalist at-a-glance tile: a large background weekday name behind a row of inner
 * segments (time, optional date, forecast temperature, status percentage), plus an event block
 * with a title and a time line. bind fills these texts from ClockState and keeps lastEvent, so the
 * event texts are rebuilt only when the event changes or has ended; super.bind runs last. update
 * pushes the style's fonts, sizes, spacings and colors into the clock view's paints and the two
 * event TextViews, while applyColors sets colors only. Both update and applyColors require a
 * MinimalistTextStyle.
 */
package app.launcher;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceColorResolver;
import dralalio.launcher.ataglance.clock.MinimalistTextClockView;

import java.time.LocalDateTime;
import java.time.format.TextStyle;

import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MinimalistGlanceTile extends CardViewHolder {
  /**
   * Event shown by the previous bind. It starts null, so a first bind with no event leaves the
   * event texts as the layout defines them.
   */
  public GlanceEvent lastEvent;
  /**
   * These field initializers run after the superclass constructor returns, so itemView is already
   * inflated from the layout passed to super.
   */
  public final MinimalistTextClockView clockView =
      (MinimalistTextClockView) this.itemView.findViewById(R.id.clock);
  public final ConstraintLayout infoContainer =
      (ConstraintLayout) this.itemView.findViewById(R.id.info_container);
  public final TextView primaryText =
      (TextView) this.itemView.findViewById(R.id.event_text_primary);
  public final TextView secondaryText =
      (TextView) this.itemView.findViewById(R.id.event_text_secondary);

  public MinimalistGlanceTile(ViewGroup viewGroup, SurveyStepNine surveyStepNine, boolean z) {
    super(R.layout.home_tile_at_a_glance_minimalist, viewGroup, surveyStepNine, z);
    // Click and long-click listeners are attached only when z is true. Each ClickListener and
    // LongClickHandler gets a distinct index per target.
    if (z) {
      this.clockView.setOnOutsideClockClickListener(new ClickListener(this, 0));
      this.clockView.setOnClockClickListener(new ClickListener(this, 1));
      this.clockView.setOnLongClickListener(new LongClickHandler(this, 0));
      this.infoContainer.setOnClickListener(new ClickListener(this, 2));
      this.infoContainer.setOnLongClickListener(new LongClickHandler(this, 1));
    }
  }

  @Override // app.launcher.CardViewHolder
  public void bind(StyleBase styleHolder, ClockState clockState, PaletteRole palette) {
    LocalDateTime time = clockState.getTime();
    Locale locale = Locale.getDefault();
    // Takes the short standalone weekday name and drops a trailing period, so an abbreviation like
    // "lun." becomes "LUN" after upper-casing with Locale.ROOT.
    String dayName =
        StringsKt.removeSuffix(
            time.getDayOfWeek().getDisplayName(TextStyle.SHORT_STANDALONE, locale), ".");
    String backgroundText = dayName.toUpperCase(Locale.ROOT);
    HighlightedSegment clockSegment = new HighlightedSegment(clockState.getTimeText());
    // The date segment exists only when the date is shown, and the result of formatDate(false) is
    // upper-cased.
    NamedWrapper dateSegment =
        clockState.isDateShown()
            ? new NamedWrapper(clockState.formatDate(false).toUpperCase(Locale.ROOT))
            : null;
    EventInfo data = clockState.getEventInfo();
    DailyForecastItem info = data.forecast;
    NamedWrapper infoSegment;
    // The temperature segment needs both a forecast and a non-null temperature. Otherwise it is
    // null and is left out of the row.
    if (info != null && info.temperature != null) {
      infoSegment = new NamedWrapper(info.temperature);
    } else {
      infoSegment = null;
    }
    BatteryStatus detail = data.status;
    NamedWrapper detailSegment;
    if (detail != null && detail.percentage != null) {
      detailSegment = new NamedWrapper(detail.percentage.toString());
    } else {
      detailSegment = null;
    }
    MinimalistTextClockView clock = this.clockView;
    clock.setBackgroundText(backgroundText);
    // Segment order is fixed: time first, then date, temperature and percentage. The optional
    // segments may be null, so they go through addIfNotNull rather than being added directly.
    List segments = CollectionsKt.createListBuilder();
    segments.add(clockSegment);
    ErrorLogger.addIfNotNull(segments, dateSegment);
    ErrorLogger.addIfNotNull(segments, infoSegment);
    ErrorLogger.addIfNotNull(segments, detailSegment);
    clock.setInnerTextSegments(CollectionsKt.build(segments));
    GlanceEvent event = clockState.getEventInfo().nextEvent;
    long now = System.currentTimeMillis();
    // Refresh the event texts when the event changed or has ended
    if (!Intrinsics.areEqual(event, lastEvent)
        || event != null && now > event.timing.endMillis) {
      String title;
      if (event != null && event.content.title != null) {
        title = event.content.title.toString().toUpperCase(Locale.ROOT);
      } else {
        title = null;
      }
      String timeText = null;
      if (event != null) {
        timeText = event.describeTime(now).toString().toUpperCase(Locale.ROOT);
      }
      // Both values are null only when event is null, because timeText is set for any event. In
      // that case the container is hidden.
      if (title == null && timeText == null) {
        this.infoContainer.setVisibility(View.GONE);
      } else {
        this.infoContainer.setVisibility(View.VISIBLE);
        // An empty title hides only the primary line, and the container stays visible for the time
        // text.
        boolean hasTitle = title != null && title.length() != 0;
        this.primaryText.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        if (hasTitle) {
          this.primaryText.setText(title);
        }
        boolean hasTimeText = timeText != null && timeText.length() != 0;
        this.secondaryText.setVisibility(hasTimeText ? View.VISIBLE : View.GONE);
        if (hasTimeText) {
          this.secondaryText.setText(timeText);
        }
      }
    }
    // Stored even when unchanged, so the next bind compares against this event.
    lastEvent = event;
    // The superclass bind runs only after all texts and visibilities are set.
    super.bind(styleHolder, clockState, palette);
  }

  @Override // app.launcher.CardViewHolder
  public void applyColors(
      ContextThemeWrapper contextThemeWrapper, PaletteRole palette, StyleBase styleHolder) {
    // Only MinimalistTextStyle is accepted; any other style throws IllegalArgumentException.
    if (!(styleHolder instanceof MinimalistTextStyle)) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    MinimalistTextStyle style = (MinimalistTextStyle) styleHolder;
    AtAGlanceColorResolver baseResolver = style.baseColorOverride;
    Integer resolvedBase;
    int baseColor;
    // The base color is the override's result when it resolves to non-null; otherwise it is the
    // theme's onWallpaperColor.
    if (baseResolver != null
        && (resolvedBase = baseResolver.resolveColor(contextThemeWrapper, palette)) != null) {
      baseColor = resolvedBase;
    } else {
      baseColor =
          ThemeAttrs.resolveColor(contextThemeWrapper, R.attr.onWallpaperColor, null, 6);
    }
    AtAGlanceColorResolver backgroundResolver = style.backgroundTextColorOverride;
    Integer resolvedBackground;
    int backgroundColor;
    // The background text falls back to the base color, so without overrides both layers share one
    // color.
    if (backgroundResolver != null
        && (resolvedBackground = backgroundResolver.resolveColor(contextThemeWrapper, palette))
            != null) {
      backgroundColor = resolvedBackground;
    } else {
      backgroundColor = baseColor;
    }
    this.clockView.setColors(backgroundColor, baseColor);
    this.primaryText.setTextColor(baseColor);
    this.secondaryText.setTextColor(baseColor);
  }

  @Override // app.launcher.CardViewHolder
  public void update(StyleBase styleHolder, ClockState clockState, PaletteRole palette) {
    if (!(styleHolder instanceof MinimalistTextStyle)) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    View view = this.itemView;
    // Theme text color for the event lines. It is replaced further down by the base override when
    // that resolves.
    int textColor =
        ThemeAttrs.resolveColor(view.getContext(), R.attr.onWallpaperColor, null, 6);
    MinimalistTextStyle style = (MinimalistTextStyle) styleHolder;
    AtAGlanceColorResolver baseResolver = style.baseColorOverride;
    float innerLetterSpacing = style.innerTextLetterSpacing;
    int innerTextSizeDp = style.innerTextSizeDp;
    TextStyleSpec innerFont = style.innerTextFont;
    Typeface backgroundFont = style.backgroundTextFont.typeface;
    int backgroundTextSizeDp = style.backgroundTextSizeDp;
    float backgroundLetterSpacing = style.backgroundTextLetterSpacing;
    MinimalistTextClockView minimalistTextClockView = this.clockView;
    // Converts dp to px using the display density: 48 dp at density 2.5 gives 120 px.
    float backgroundTextSize =
        backgroundTextSizeDp
            * minimalistTextClockView.getContext().getResources().getDisplayMetrics().density;
    Paint backgroundPaint = minimalistTextClockView.backgroundPaint;
    // The paint is touched only when the typeface, size or spacing differs, so unchanged styles
    // skip updateTextMetrics and recomputeSpacing against the current width.
    if (!backgroundFont.equals(backgroundPaint.getTypeface())
        || backgroundPaint.getTextSize() != backgroundTextSize
        || backgroundPaint.getLetterSpacing() != backgroundLetterSpacing) {
      backgroundPaint.setTypeface(backgroundFont);
      backgroundPaint.setTextSize(backgroundTextSize);
      backgroundPaint.setLetterSpacing(backgroundLetterSpacing);
      minimalistTextClockView.updateTextMetrics();
      minimalistTextClockView.recomputeSpacing(minimalistTextClockView.getWidth());
    }

    Typeface innerTypeface = innerFont.typeface;
    int gapMinDp = style.innerTextSegmentGapMinDp;
    int gapMaxDp = style.innerTextSegmentGapMaxDp;
    int paddingVerticalDp = style.innerTextVerticalPaddingDp;
    float innerTextSize = innerTextSizeDp;
    float innerTextSizePx =
        minimalistTextClockView.getContext().getResources().getDisplayMetrics().density
            * innerTextSize;
    // The segment gap range and vertical padding are converted to px the same way, then compared
    // with the view's stored values below.
    float gapMin =
        gapMinDp * minimalistTextClockView.getContext().getResources().getDisplayMetrics().density;
    float gapMax =
        gapMaxDp * minimalistTextClockView.getContext().getResources().getDisplayMetrics().density;
    float paddingVertical =
        paddingVerticalDp
            * minimalistTextClockView.getContext().getResources().getDisplayMetrics().density;
    Paint paint = minimalistTextClockView.innerPaint;
    // Inner text size is compared here and set inside this block, with the typeface.
    if (!innerTypeface.equals(paint.getTypeface())
        || paint.getTextSize() != innerTextSizePx
        || paint.getLetterSpacing() != innerLetterSpacing
        || minimalistTextClockView.segmentSpacing != gapMin
        || minimalistTextClockView.maxSegmentSpacing != gapMax
        || minimalistTextClockView.innerTextPaddingVertical != paddingVertical) {
      // Metrics are updated only after all six values are set, so recomputeSpacing sees the new
      // paint and gaps together.
      paint.setTypeface(innerTypeface);
      paint.setTextSize(innerTextSizePx);
      paint.setLetterSpacing(innerLetterSpacing);
      minimalistTextClockView.segmentSpacing = gapMin;
      minimalistTextClockView.maxSegmentSpacing = gapMax;
      minimalistTextClockView.innerTextPaddingVertical = paddingVertical;
      minimalistTextClockView.updateTextMetrics();
      minimalistTextClockView.recomputeSpacing(minimalistTextClockView.getWidth());
    }

    Integer resolvedBase;
    int baseColor;
    if (baseResolver != null
        && (resolvedBase = baseResolver.resolveColor(view.getContext(), palette)) != null) {
      baseColor = resolvedBase;
    } else {
      baseColor = textColor;
    }
    AtAGlanceColorResolver backgroundResolver = style.backgroundTextColorOverride;
    Integer resolvedBackground;
    int backgroundColor;
    if (backgroundResolver != null
        && (resolvedBackground = backgroundResolver.resolveColor(view.getContext(), palette))
            != null) {
      backgroundColor = resolvedBackground;
    } else {
      backgroundColor = baseColor;
    }
    this.clockView.setColors(backgroundColor, baseColor);
    // The event text color follows the same rule as baseColor: the override's result when
    // non-null, otherwise the theme color.
    if (baseResolver != null) {
      Integer resolvedText = baseResolver.resolveColor(view.getContext(), palette);
      if (resolvedText != null) {
        textColor = resolvedText;
      }
    }

    // Event lines use half the inner letter spacing, so 0.1 becomes 0.05.
    float eventLetterSpacing = innerLetterSpacing / 2.0f;
    TextView textView = this.primaryText;
    textView.setTextColor(textColor);
    textView.setTypeface(innerTypeface);
    textView.setLetterSpacing(eventLetterSpacing);
    // The TextView size is given in dip units from the raw dp value, which matches the px size the
    // inner paint got through density.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, innerTextSize);
    TextView textView2 = this.secondaryText;
    textView2.setTextColor(textColor);
    textView2.setTypeface(innerTypeface);
    textView2.setLetterSpacing(eventLetterSpacing);
    textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, innerTextSize);
  }
}
