/*
 * Acts as one writer over several kinds of target held in out, chosen by the constructor: the
 * write methods cast it to a JsonBuffer, markIndex and build to a SparseBooleanArray, appendValue
 * to a StringBuilder, and isRightToLeft to a TaskStarter. Calling a method against another kind of
 * target throws ClassCastException. The shared needsSeparator flag means something different in
 * each mode: the fallback direction, the first-value marker, or whether the flag set is already
 * built.
 */
package app.launcher;

import android.net.Uri;
import android.util.Log;
import android.util.SparseBooleanArray;
import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;
import kotlinx.serialization.json.internal.StringOpsKt;

public class JsonWriter implements ValueSink {
   public static final JsonWriter EMPTY;
   public Object out;
   public boolean needsSeparator;

   public JsonWriter(Uri uri, boolean needsSeparator, boolean secondaryFlag) {
      this.out = uri;
      this.needsSeparator = needsSeparator;
   }

   public boolean needsSeparator() {
      return this.needsSeparator;
   }

   public void setFlag() {
      this.needsSeparator = true;
   }

   public void clearFlag() {
      this.needsSeparator = false;
   }

   public void resetFlag() {
      this.needsSeparator = false;
   }

   public JsonWriter(Object out) {
      this.out = out;
      this.needsSeparator = true;
   }

   public JsonWriter(String tag, boolean needsSeparator, Exception e) {
      this.needsSeparator = needsSeparator;
      this.out = e;
   }

   public boolean isRightToLeft(int count, CharSequence text) {
      // Rejects null text, a negative count, or a count beyond text.length(); only the first count
      // characters are examined.
      if (text == null || count < 0 || text.length() - count < 0) {
         throw new IllegalArgumentException();
      }
      TaskStarter starter = (TaskStarter) this.out;
      // With no TaskStarter in out the text is not scanned, and needsSeparator serves as the
      // answer.
      if (starter == null) {
         return this.needsSeparator();
      } else {
         // the first strong directional character decides: 0 = right-to-left, 1 = left-to-right, 2 = unknown
         int state = 2;
         // The loop stops at the first strong character: "abc" stops at 'a' and returns false,
         // while "123" holds only European-number digits, stays at 2 and falls back to
         // needsSeparator.
         for (int index = 0; index < count && state == 2; index++) {
            byte directionality = Character.getDirectionality(text.charAt(index));
            TextDirectionHeuristicCompat heuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
            switch (directionality) {
            // These are Character's directionality classes: 0, 14 and 15 are left-to-right, LRE
            // and LRO; 1, 2, 16 and 17 are right-to-left, Arabic letter, RLE and RLO.
            case 0:
            case 14:
            case 15:
               state = 1;
               break;
            case 1:
            case 2:
            case 16:
            case 17:
               state = 0;
               break;
            default:
               state = 2;
               break;
            }
         }
         switch (state) {
         case 0:
            return true;
         case 1:
            return false;
         default:
            return this.needsSeparator();
         }
      }
   }

   public void writeChar(char c) {
      JsonBuffer buffer = (JsonBuffer) this.out;
      buffer.reserve(buffer.position, 1);
      ((char[]) buffer.data)[buffer.position++] = c;
   }

   public void markIndex(int index) {
      // needsSeparator stays false until build runs; after build, this require call and the one in
      // build receive false.
      ObjectUtils.require(this.needsSeparator ^ true);
      ((SparseBooleanArray) this.out).append(index, true);
   }

   public void writeRaw(String text) {
      ((JsonBuffer) this.out).append(text);
   }

   public void reset() {
   }

   public void finish() {
   }

   public void flush() {
   }

   /**
    * The three pair helpers box the value and pass FlagProperty a type code: 0 for long, 1 for
    * boolean and 3 for string.
    */
   public FlagProperty longPair(String name, long value) {
      Long boxed = value;
      Object lock = FlagProperty.sLock;
      return new FlagProperty(this, name, boxed, 0);
   }

   public FlagProperty booleanPair(String name, boolean value) {
      Boolean boxed = value;
      Object lock = FlagProperty.sLock;
      return new FlagProperty(this, name, boxed, 1);
   }

   public FlagProperty stringPair(String name, String value) {
      Object lock = FlagProperty.sLock;
      return new FlagProperty(this, name, value, 3);
   }

   public void writeLong(long value) {
      ((JsonBuffer) this.out).append(String.valueOf(value));
   }

   public FlagSet build() {
      ObjectUtils.require(this.needsSeparator ^ true);
      this.needsSeparator = true;
      return new FlagSet((SparseBooleanArray) this.out);
   }

   @Override
   public void appendValue(SegmentInputStream buffer, int value) {
      StringBuilder builder = (StringBuilder) this.out;
      // needsSeparator true marks the next value as the first: starting true, appending 1, 2 and 3
      // gives "1, 2, 3", with ", " placed before each later value.
      if (this.needsSeparator) {
         this.needsSeparator = false;
      } else {
         builder.append((CharSequence) ", ");
      }
      builder.append(value);
   }

   public void writeInt(int value) {
      ((JsonBuffer) this.out).append(String.valueOf(value));
   }

   public void writeShort(short value) {
      ((JsonBuffer) this.out).append(String.valueOf(value));
   }

   public void writeByte(byte value) {
      ((JsonBuffer) this.out).append(String.valueOf(value));
   }

   public void writeString(String value) {
      JsonBuffer buffer = (JsonBuffer) this.out;
      // The fast path reserves room for the value plus two quotes, copies it whole after an
      // opening quote, and then scans the copy for marked characters. For example, "ab" at
      // position 0 puts quotes at 0 and 3 with a and b between them, leaving position at 4.
      int capacity = value.length() + 2;
      buffer.reserve(buffer.position, capacity);
      char[] chars = (char[]) buffer.data;
      int quotePos = buffer.position;
      int start = quotePos + 1;
      chars[quotePos] = '"';
      int length = value.length();
      value.getChars(0, length, chars, start);
      int end = length + start;

      for (int pos = start; pos < end; pos++) {
         char c = chars[pos];
         byte[] flags = StringOpsKt.getESCAPE_MARKERS();
         if (c < flags.length && flags[c] != 0) {
            // slow path: rewrite from the first character that needs escaping
            int valueLength = value.length();
            // Rewriting restarts at the same offset in value and overwrites the copied characters
            // from pos onward, because escapes are longer than the characters they replace.
            for (int index = pos - start; index < valueLength; index++) {
               buffer.reserve(pos, 2);
               char ch = value.charAt(index);
               byte[] escapeFlags = StringOpsKt.getESCAPE_MARKERS();
               int next;
               if (ch < escapeFlags.length) {
                  byte flag = escapeFlags[ch];
                  if (flag != 0) {
                     // Flag 1 copies the full replacement from ESCAPE_STRINGS; any other nonzero
                     // flag is written as a backslash followed by that flag as a character.
                     if (flag == 1) {
                        String escaped = StringOpsKt.getESCAPE_STRINGS()[ch];
                        buffer.reserve(pos, escaped.length());
                        char[] data = (char[]) buffer.data;
                        escaped.getChars(0, escaped.length(), data, pos);
                        pos = buffer.position = escaped.length() + pos;
                        continue;
                     }
                     char[] data = (char[]) buffer.data;
                     data[pos] = '\\';
                     data[pos + 1] = (char) flag;
                     pos += 2;
                     buffer.position = pos;
                     continue;
                  }
                  char[] data = (char[]) buffer.data;
                  next = pos + 1;
                  data[pos] = ch;
               } else {
                  char[] data = (char[]) buffer.data;
                  next = pos + 1;
                  data[pos] = ch;
               }
               pos = next;
            }

            buffer.reserve(pos, 1);
            ((char[]) buffer.data)[pos] = '"';
            buffer.position = pos + 1;
            return;
         }
      }

      chars[end] = '"';
      buffer.position = end + 1;
   }

   public JsonWriter(int unused) {
   }

   public JsonWriter() {
      // Supplies the SparseBooleanArray target that markIndex and build cast out to, and leaves
      // needsSeparator false so their require checks receive true.
      this.out = new SparseBooleanArray();
   }

   public JsonWriter(TaskStarter starter, boolean needsSeparator) {
      this.out = starter;
      this.needsSeparator = needsSeparator;
   }

   static {
      // Java picks the (String, boolean, Exception) constructor here, leaving out null and
      // needsSeparator true, so EMPTY.isRightToLeft returns true for text with no strong
      // characters.
      EMPTY = new JsonWriter(null, true, null);
   }
}
