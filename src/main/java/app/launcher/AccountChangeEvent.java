package app.launcher;

/** A switch to another signed-in account: its licence and its email. */
public final class AccountChangeEvent {
    public final ProLicense2 license;
    public final String email;

    public AccountChangeEvent(ProLicense2 license, String email) {
        this.license = license;
        this.email = email;
    }
}
