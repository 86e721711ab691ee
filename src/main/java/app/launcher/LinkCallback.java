package app.launcher;

import kotlin.Unit;
import org.koin.java.KoinJavaComponent;

/**
 * The advanced settings' privacy policy row (kind 2): opens the privacy policy through the legal
 * links opener. version is the terms version the user accepted.
 */
public final class LinkCallback implements ClickCallback {
    public final int kind;
    public final SettingsScreen screen;
    public final ActionListener version;

    public LinkCallback(int kind, SettingsScreen screen, ActionListener version) {
        this.kind = kind;
        this.screen = screen;
        this.version = version;
    }

    @Override
    public boolean onLongClick(ButtonState state) {
        LegalLinks links = (LegalLinks) KoinJavaComponent.get(LegalLinks.class);
        links.getLinkOpener().openPrivacyPolicy(this.screen.context, () -> Unit.INSTANCE);
        return false;
    }
}
