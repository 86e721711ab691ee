package app.launcher;

/**
 * One rollout assignment as a crash report carries it: the rollout's variant, the parameter it
 * sets and the template version it came from.
 */
public final class RolloutVariantMessage {
    public final Object rolloutVariant;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutVariantMessage(Object rolloutVariant, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }
}
