package app.launcher;

import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.koin.java.KoinJavaComponent;

/**
 * Built only by the app's Koin definitions (ProviderFactory3 case 18): keeps the dependencies they
 * resolve for it. The modules bind it as the WidgetResolver (ActionRouter 0) the prefs store holds.
 */
public final class SettingsState implements WidgetResolver {
    public final BadgeCounter badgeCounter;
    public final CheckHolder checkHolder;
    public final ColorSettings colorSettings;
    public final SharedPreferences sharedPreferences;
    public final ContactsProvider contactsProvider;

    public SettingsState(BadgeCounter badgeCounter, CheckHolder checkHolder, ColorSettings colorSettings, SharedPreferences sharedPreferences, ContactsProvider contactsProvider) {
        this.badgeCounter = badgeCounter;
        this.checkHolder = checkHolder;
        this.colorSettings = colorSettings;
        this.sharedPreferences = sharedPreferences;
        this.contactsProvider = contactsProvider;
    }

    /** Runs [block] in the caller's coroutine: the dialogs it shows are its own. */
    @Override
    public <T> Object runDialog(Function1<? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return block.invoke(continuation);
    }

    /** Shows the dialog in the activity in front, through the screen host all activities share, and waits for its answer. */
    @Override
    public Object awaitDialog(Function0<ConfirmWidgetDialog> factory, Continuation<? super ContinuationCheck> continuation) {
        return ((AppCompatHost) KoinJavaComponent.get(AppCompatHost.class)).confirm(factory, continuation);
    }
}
