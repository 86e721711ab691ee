/*
 * Mutable person record whose identity is its uri when one is set. With no uri, equality compares
 * name text, key and the bot and important flags.
 */
package app.launcher;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public final class PersonInfo {
    public IconCompat icon;
    public String key;
    public boolean important;
    public boolean bot;
    public CharSequence name;
    public String uri;

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PersonInfo)) {
            return false;
        }
        PersonInfo other = (PersonInfo) obj;
        String str = this.uri;
        String str2 = other.uri;
        // Other fields matter only when both uris are null; one null and one set uri are unequal
        // through Objects.equals.
        if (str == null && str2 == null) {
            // Names compare by their string form, so different CharSequence types with the same
            // characters match.
            return Objects.equals(Objects.toString(this.name), Objects.toString(other.name))
                    && Objects.equals(this.key, other.key)
                    && Boolean.valueOf(this.bot).equals(Boolean.valueOf(other.bot))
                    && Boolean.valueOf(this.important).equals(Boolean.valueOf(other.important));
        }
        return Objects.equals(str, str2);
    }

    @Override
    public final int hashCode() {
        String str = this.uri;
        if (str != null) {
            // A set uri alone decides the hash, as it alone decides equals.
            return str.hashCode();
        }
        // Without a uri the hash mixes name, key, bot and important.
        return Objects.hash(this.name, this.key, Boolean.valueOf(this.bot), Boolean.valueOf(this.important));
    }
}
