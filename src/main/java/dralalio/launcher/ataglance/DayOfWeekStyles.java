/*
 * Defines four fixed day-of-week style records, each with its own uuid string, and collects them
 * in ALL in the order DEFAULT, THICK, THICK_PALETTE, SCRIBBLE. All four are built once, when the
 * class initializes. THICK_PALETTE reuses the info kind "thick" but adds a color option and a
 * palette color.
 */
package dralalio.launcher.ataglance;

import app.launcher.ListUtils;

import dralalio.launcher.text.RemoteFont;

import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class DayOfWeekStyles {
   public static final DayOfWeekStyle.Serialized DEFAULT = new DayOfWeekStyle.Serialized("AEE3FE97-A1F4-4F64-9BEC-4DCE1EAD057E", new AtAGlanceInfo("day_of_week", "fancy"), new RemoteFont("sacramento", 4), 96, null, null, null);
   public static final DayOfWeekStyle.Serialized THICK;
   public static final DayOfWeekStyle.Serialized THICK_PALETTE;
   public static final DayOfWeekStyle.Serialized SCRIBBLE;
   public static final List ALL;

   static {
      RemoteFont font;
      // The font is captured in a local during the assignment so that the next style can reuse the
      // same RemoteFont object.
      THICK = new DayOfWeekStyle.Serialized("CB0E906D-81E3-4390-A93C-07757641E1F9", new AtAGlanceInfo("day_of_week", "thick"), font = new RemoteFont("lexend", 9), 96, null, null, null);
      AtAGlanceInfo info = new AtAGlanceInfo("day_of_week", "thick", Collections.singletonMap("color", "material_desaturated"));
      AtAGlanceStyleColor.PaletteColor color = new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.MATERIAL_VIVID, AtAGlanceStyleColor.PaletteColor.Swatch.STROKE);
      // shares the font of THICK
      THICK_PALETTE = new DayOfWeekStyle.Serialized("338388C3-6CE1-4481-BAD2-D655639C1F32", info, font, 96, color, null, null);
      SCRIBBLE = new DayOfWeekStyle.Serialized("3A9DB8EF-D4EC-4D74-B00C-E16DC3BE0260", new AtAGlanceInfo("day_of_week", "scribble"), new RemoteFont("reenie-beanie", 4), 90, null, null, null);
      // DEFAULT is set by its field initializer, which runs before this block, so it is already
      // non-null when ALL is built.
      ALL = CollectionsKt.listOf(new DayOfWeekStyle.Serialized[]{DEFAULT, THICK, THICK_PALETTE, SCRIBBLE});
   }
}
