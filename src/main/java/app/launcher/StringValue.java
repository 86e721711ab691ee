/*
 * Text paired with a mode, convertible to a boolean and copyable.
 */
package app.launcher;

public final class StringValue {
    public String text;
    public int mode;

    public StringValue(String text, int mode) {
        this.text = text;
        this.mode = mode;
    }

    public StringValue() {
    }

    public boolean asBoolean() {
        int i = this.mode;
        // Mode 0 always yields false without reading text; any other mode trims text, so text must
        // be non-null there, and returns true or false by pattern match, throwing if neither
        // pattern matches.
        if (i != 0) {
            String trim = (i == 0 ? "" : this.text).trim();
            if (BooleanPatterns.TRUE_PATTERN.matcher(trim).matches()) {
                return true;
            }
            if (!BooleanPatterns.FALSE_PATTERN.matcher(trim).matches()) {
                throw new IllegalArgumentException(CoreUtils.concat3("[Value: ", trim, "] cannot be converted to a boolean."));
            }
        }
        return false;
    }

    public StringValue copy() {
        // The copy shares the same String reference.
        StringValue value = new StringValue();
        value.mode = this.mode;
        value.text = this.text;
        return value;
    }

}
