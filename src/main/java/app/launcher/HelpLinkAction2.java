/*
 * Click handler over a PurchaseProItems screen. The index chosen at construction picks one of
 * three actions: open the subscription help page, open the pro features page, or show the pro
 * dialog.
 */
package app.launcher;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class HelpLinkAction2 implements Function1 {
    public final int caseIndex;
    public final PurchaseProItems owner;

    public HelpLinkAction2(PurchaseProItems items, int i) {
        this.caseIndex = i;
        this.owner = items;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.caseIndex) {
            case 0:
                ByteArrayFormatter.openUrl(this.owner.activity, "https://help.app.example/article/85-subscription-model");
                break;
            case 1:
                ByteArrayFormatter.openUrl(this.owner.activity, "https://help.app.example/article/40-pro-features");
                break;
            default:
                ((ProDialog) this.owner.dispatcher).show();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
