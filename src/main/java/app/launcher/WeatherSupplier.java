/*
 * Factory whose create builds one object per id: ids 0 to 2 wrap the minutely, hourly and daily
 * weather point serializers in SeriesSerializer, id 3 assembles a FormatterBuilder around a '-'
 * literal group, and any other id returns a java.time year-month formatter.
 */
package app.launcher;

import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint;

import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;

public final class WeatherSupplier implements Factory {
   public final int id;

   public WeatherSupplier(int id) {
      this.id = id;
   }

   @Override
   public final Object create() {
      switch(this.id) {
      case 0:
         return new SeriesSerializer(MinutelyWeatherDataPoint.$serializer.INSTANCE);
      case 1:
         return new SeriesSerializer(HourlyWeatherDataPoint.$serializer.INSTANCE);
      case 2:
         return new SeriesSerializer(DailyWeatherDataPoint.$serializer.INSTANCE);
      case 3:
         FormatterBuilder formatterBuilder = new FormatterBuilder(new DigitsPrinter(1), 1);
         formatterBuilder.startGroup();
         ColorResolver.appendLiteral(formatterBuilder, '-');
         formatterBuilder.endGroup();
         return new FormatterHolder(LauncherUtilsKt.build(formatterBuilder), 2);
      default:
         // Parsing ignores case; the year takes 4 to 10 digits with SignStyle.EXCEEDS_PAD, so a
         // sign is printed only past four digits, then a '-' literal and a month of exactly two
         // digits follow.
         DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
         builder = builder.parseCaseInsensitive();
         ChronoField field = ChronoField.YEAR;
         builder = builder.appendValue(field, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-');
         field = ChronoField.MONTH_OF_YEAR;
         return builder.appendValue(field, 2).toFormatter();
      }
   }
}
