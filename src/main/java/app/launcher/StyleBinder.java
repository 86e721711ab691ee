package app.launcher;

import kotlin.Unit;
import org.koin.java.KoinJavaComponent;

/**
 * The advanced settings' terms of service row (kind 2): opens the terms of service through the
 * legal links opener. version is the terms version the user accepted.
 */
public final class StyleBinder implements ClickCallback {
    public final int kind;
    public final SettingsScreen screen;
    public final ActionListener version;

    public StyleBinder(int kind, SettingsScreen screen, ActionListener version) {
        this.kind = kind;
        this.screen = screen;
        this.version = version;
    }

    @Override
    public boolean onLongClick(ButtonState state) {
        LegalLinks links = (LegalLinks) KoinJavaComponent.get(LegalLinks.class);
        links.getLinkOpener().openTermsOfService(this.screen.context, () -> Unit.INSTANCE);
        return false;
    }
}
