package app.launcher;

/**
 * A failure that names the message it concerns: a message that was missing required fields.
 */
public class MessageHolder extends RuntimeException {
    public final MessageBase message;

    public MessageHolder(MessageBase message) {
        super("Message was missing required fields.");
        this.message = message;
    }
}
