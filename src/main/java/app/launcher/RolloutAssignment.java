/*
 * An immutable value holding one rollout's variant, its parameter key and value, and its template
 * version. It provides field-by-field equality, a hash built from the same five fields, and a
 * readable string form.
 */
package app.launcher;

public final class RolloutAssignment extends RolloutAssignmentBase {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey,
            String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutAssignmentBase) {
            // The cast to RolloutAssignment means equality is decided only against that concrete
            // class's fields.
            RolloutAssignment other = (RolloutAssignment) ((RolloutAssignmentBase) obj);
            String otherId = other.rolloutId;
            if (this.rolloutId.equals(otherId)) {
                // Every string field must be non-null, because equals is called on it directly;
                // all four strings and the version must match.
                if (this.variantId.equals(other.variantId) && this.parameterKey.equals(other.parameterKey) && this.parameterValue.equals(other.parameterValue) && this.templateVersion == other.templateVersion) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash starts from rolloutId's hash XOR 1000003. Each step multiplies by 1000003 and
        // XORs in the next string's hash, and int overflow simply wraps.
        int hashCode = (((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003;
        long version = this.templateVersion;
        // The long version is folded into an int by XORing its high and low 32 bits, as
        // Long.hashCode does; for example, version 1 contributes 1.
        return hashCode ^ ((int) (version ^ (version >>> 32)));
    }

    @Override // java.lang.Object
    public final String toString() {
        // The builder stops after "templateVersion=", and the helper receives the version and "}"
        // to complete the text.
        return CoreUtils.appendLongAndString(new StringBuilder("RolloutAssignment{rolloutId=").append(this.rolloutId).append(", variantId=").append(this.variantId).append(", parameterKey=").append(this.parameterKey).append(", parameterValue=").append(this.parameterValue).append(", templateVersion="), this.templateVersion, "}");
    }
}
