/*
 * A four-argument callback that ignores its arguments, hands a string derived from the shortcut
 * target's value to a ShortcutCallback, then returns Unit. The mode chosen at construction decides
 * how that string is formed.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ShareShortcutHandler implements Function4 {
    public final int mode;
    public final ShortcutCallback $callback;
    public final ShortcutTarget $shortcutData;

    public ShareShortcutHandler(ShortcutCallback calletaCallback, ShortcutTarget calletaShortcutData, int i) {
        this.mode = i;
        this.$callback = calletaCallback;
        this.$shortcutData = calletaShortcutData;
    }

    @Override // app.launcher.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str;
        // Mode 0 qualifies the value with SHARE, mode 1 passes it unchanged, and any other mode
        // qualifies it with SHORTCUT.
        switch(this.mode) {
            case 0:
                ShortcutTarget.Companion.getClass();
                str = ShortcutTargetCompanion.qualifiedName(this.$shortcutData.value, ShortcutTarget.SHARE);
                this.$callback.onShortcut(str);
                break;
            case 1:
                str = this.$shortcutData.value;
                this.$callback.onShortcut(str);
                break;
            default:
                ShortcutTarget.Companion.getClass();
                str = ShortcutTargetCompanion.qualifiedName(this.$shortcutData.value, ShortcutTarget.SHORTCUT);
                this.$callback.onShortcut(str);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes mode 2, which falls to the default branch, so this form always reports the
     * SHORTCUT-qualified name.
     */
    public ShareShortcutHandler(ShortcutTarget calletaShortcutData, ShortcutCallback calletaCallback) {
        this.mode = 2;
        this.$shortcutData = calletaShortcutData;
        this.$callback = calletaCallback;
    }
}
