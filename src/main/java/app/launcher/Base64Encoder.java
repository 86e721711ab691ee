/*
 * Turns bytes into text over a caller-supplied 64-character alphabet: encode walks the first
 * length bytes in three-byte groups, writes four characters per group, and hands any one- or
 * two-byte tail to the inherited encodePartial.
 */
package app.launcher;

import java.io.IOException;

public final class Base64Encoder extends BaseEncoder {
   public Base64Encoder(String name, String alphabetChars) {
      super(new Alphabet(name, alphabetChars.toCharArray()), Character.valueOf('='));
      if (alphabetChars.length() != 64) {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public final void encode(StringBuilder builder, byte[] bytes, int length) throws IOException {
      int byteCount = bytes.length;
      DateRangeUtil.checkBounds(0, length, byteCount);
      int offset = 0;

      int remaining;
      int chunk;
      char[] chars;
      // Each group of three bytes becomes four 6-bit characters
      for(remaining = length; remaining >= 3; remaining -= 3) {
         chunk = bytes[offset];
         int second = bytes[offset + 1];
         // Masking with 255 stops negative bytes from sign-extending; e.g. 0x4D, 0x61, 0x6E pack
         // to 0x4D616E, which splits into 6-bit indices 19, 22, 5 and 46.
         chunk = (chunk & 255) << 16 | (second & 255) << 8 | bytes[offset + 2] & 255;
         chars = this.alphabet.chars;
         char[] sameChars = this.alphabet.chars;
         builder.append(chars[chunk >>> 18]);
         builder.append(sameChars[chunk >>> 12 & 63]);
         builder.append(sameChars[chunk >>> 6 & 63]);
         builder.append(sameChars[chunk & 63]);
         offset += 3;
      }

      if (offset < length) {
         this.encodePartial(builder, bytes, offset, length - offset);
      }

   }
}
