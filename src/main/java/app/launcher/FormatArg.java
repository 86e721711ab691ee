/*
 * Immutable pair of text and an int style code with value equality; toString names styles 1 to 6
 * and prints null for any other code.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class FormatArg {
  public final CharSequence text;
  public final int style;

  /**
   * The argument order is style code first, then text.
   */
  public FormatArg(int format, CharSequence text) {
    this.text = text;
    this.style = format;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof FormatArg) {
        FormatArg toRaw = (FormatArg) other;
        // Equal only when the texts match, null-safely, and the style codes are identical.
        if (!Intrinsics.areEqual(this.text, toRaw.text) || !(this.style == toRaw.style)) {
          return false;
        }
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int textHash = this.text.hashCode() * 31;
    return textHash + MessageBuilder.decrement(this.style);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("StyledText(text=");
    sb.append(this.text);
    sb.append(", style=");
    String styleText = "null";
    // For example text "Hi" with style 4 prints StyledText(text=Hi, style=LINK); style 0 or 7
    // prints style=null.
    switch (this.style) {
      case 1:
        styleText = "PLAIN";
        break;
      case 2:
        styleText = "CODE";
        break;
      case 3:
        styleText = "ITALIC";
        break;
      case 4:
        styleText = "LINK";
        break;
      case 5:
        styleText = "LINK_WITH_ICON";
        break;
      case 6:
        styleText = "BOLD";
        break;
    }
    sb.append(styleText);
    sb.append(")");
    return sb.toString();
  }
}
