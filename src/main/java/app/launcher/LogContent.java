/*
 * Immutable value that wraps one log string, with equality, hashing and the text form all based on
 * that string.
 */
package app.launcher;

public final class LogContent extends ContentValue {
    public final String content;

    public LogContent(String str) {
        this.content = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ContentValue) {
            return this.content.equals(((LogContent) ((ContentValue) obj)).content);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with the constant mixes the string's hash, and equal contents still give equal
        // hashes.
        return this.content.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return MessageBuilder.appendBoth(new StringBuilder("Log{content="), this.content, "}");
    }
}
