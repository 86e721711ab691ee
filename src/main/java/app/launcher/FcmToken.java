package app.launcher;

/**
 * A Firebase Cloud Messaging registration token as the push backend sends it: an inline value on
 * the wire (the bare string), see DeviceRegistration's "t".
 */
public final class FcmToken {
    public final String token;

    public FcmToken(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FcmToken && this.token.equals(((FcmToken) obj).token);
    }

    @Override
    public int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public String toString() {
        return "FcmToken(token=" + this.token + ")";
    }
}
