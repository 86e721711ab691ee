/*
 * Posts an INVITE_PROMOTION event, carrying the host, on the host's bus.
 */
package app.launcher;

public final class PromotionInviter {
    public final InvitePromotion host;

    public PromotionInviter(InvitePromotion host) {
        this.host = host;
    }

    public void promoteToInvite() {
        host.bus.post(LauncherEvent.INVITE_PROMOTION, host);
    }
}
