package dralalio.launcher.invite;

import dralalio.launcher.util.exception.ServerConnectionException;

/** The backend did not make the account's invite link (InviteApi.createInvite, InviteCreate.kt); the cause is kept. */
public final class InviteCreateException extends Exception {
    public InviteCreateException(ServerConnectionException cause) {
        super("Creating the invite link failed", cause);
    }
}
