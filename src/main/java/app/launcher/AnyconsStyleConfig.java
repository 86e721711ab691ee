package app.launcher;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;

import java.util.List;

public final class AnyconsStyleConfig extends IconStyle {
   public static final ConfigCompanion Companion = new ConfigCompanion();

   public AnyconsStyleConfig(AnyconsStyle style, List list, boolean first, boolean second, int value) {
      super(style, list, first, second, value);
   }
}
