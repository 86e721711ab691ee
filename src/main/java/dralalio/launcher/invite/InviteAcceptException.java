package dralalio.launcher.invite;

import dralalio.launcher.util.exception.ServerConnectionException;

public final class InviteAcceptException extends Exception {
    public final int code;

    public InviteAcceptException(int i, ServerConnectionException serverConnectionException, int i2) {
        // Bit 2 of i2 drops the default message and bit 4 drops the cause; with neither bit set,
        // both are kept.
        super((i2 & 2) != 0 ? null : "Emulator detected.", (i2 & 4) != 0 ? null : serverConnectionException);
        this.code = i;
    }

    /**
     * Why the backend refused the invite: the code is the opcode's position, as the invite check
     * (InviteApi.checkInvite) sets it from the "reason" the backend names.
     */
    public app.launcher.NetworkOpcode getOpcode() {
        return app.launcher.NetworkOpcode.values()[code];
    }
}
