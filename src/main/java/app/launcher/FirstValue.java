package app.launcher;

import android.content.Context;
import android.content.Intent;

import dralalio.launcher.R;

/**
 * The pop-ups feature as its dialogs and items see it (a pop-up groups several apps under one
 * entry; Pro lifts the limit on them). It fills the dialogs that offer Pro for pop-ups, and a
 * pop-up item that runs it tells that pop-ups are a Pro feature, in the activity in front.
 */
public final class FirstValue implements Runnable {
    public final BreakerHost host;
    public final BreakerStatus status;
    public final EventDaoProvider store;
    public final Context context;

    public FirstValue(BreakerHost host, Object activityProvider, BreakerStatus status, ActionConstants constants,
                      EventDaoProvider store, Context context) {
        this.host = host;
        this.status = status;
        this.store = store;
        this.context = context;
    }

    /** Adds the Pro benefit for pop-ups and the way to Pro to a dialog about pop-ups. */
    public void configure(DialogBuilder dialog) {
        applyTo(dialog);
    }

    /** Adds the Pro benefit for pop-ups and a button that opens the Pro screen. */
    public void applyTo(DialogBuilder builder) {
        builder.setText(context.getText(R.string.purchase_pro_benefit_stay_organized_summary));
        builder.addPositiveButton(context.getText(R.string.upgrade_to_pro), (Runnable) this::openProScreen);
    }

    /** Shows, in the activity in front, that pop-ups are a Pro feature. */
    @Override
    public void run() {
        host.runOnCodeExecution(new PopUpActions(this, 0));
    }

    private void openProScreen() {
        Intent intent = new Intent().setClassName(context, "dralalio.launcher.purchase.ui.PurchaseProActivity");
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
