/*
 * Fills a purchase sheet with the account error taken from the purchase state. The title is always
 * shown. A code 2 error gets a time-failure message and a button that opens the clock settings.
 * Any other error shows its stack trace and a contact button. Both buttons use
 * ErrorActionClickListener, told apart by the second argument: 0 on the clock path and 1 on the
 * contact path.
 */
package app.launcher;

import android.text.SpannableString;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.util.exception.VeException;

public final class PurchaseErrorView extends PurchaseSheet {
    public final Analytics appListRepository;
    public final AppScope appScope;
    public final VeException error;
    public final LauncherRepository launcherRepository;
    public final SessionState sessionState;
    public final SupportMailer supportMailer;

    public PurchaseErrorView(
            PurchaseProActivity purchaseProActivity,
            PurchaseState state, PaywallManager sheetData,
            Analytics appListRepository,
            AppScope appScope,
            LauncherRepository launcherRepository,
            SessionState sessionState,
            SupportMailer supportMailer) {
        super(purchaseProActivity, sheetData, 0, 0, null, null, null, false, 508);
        this.appListRepository = appListRepository;
        this.appScope = appScope;
        this.launcherRepository = launcherRepository;
        this.sessionState = sessionState;
        this.supportMailer = supportMailer;
        // The error is read once at construction, so bindContent shows the state as it was then.
        this.error = state.error;
    }

    @Override
    public final void bindContent() {
        // 0 is View.VISIBLE, and every view used here is made visible explicitly.
        this.titleView.setVisibility(0);
        this.titleView.setText(context.getString(R.string.account_error_title));
        VeException veException = this.error;
        TextView textView = this.messageView;
        TextView textView2 = this.primaryButtonView;
        // Time-related failure: offer to open the clock settings instead of contacting support
        if (veException.code == 2) {
            textView.setVisibility(0);
            textView.setText(context.getString(R.string.purchase_failed_time));
            textView2.setVisibility(0);
            textView2.setText(context.getText(R.string.analytics_request_open_clock_settings));
            textView2.setOnClickListener(new ErrorActionClickListener(this, 0));
            // Returning here keeps the stack-trace path below from overwriting the time message.
            return;
        }
        // The whole stack trace of the error becomes the message text.
        CharSequence sequenceDescribe = android.util.Log.getStackTraceString(veException);
        textView.setVisibility(0);
        // With the flag on, the trace is wrapped in a SpannableString and given a monospace span
        // from index 0 to range.last. Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
        if (FeatureFlags.enabled) {
            SpannableString spannableValueOf = SpannableString.valueOf(sequenceDescribe);
            sequenceDescribe = spannableValueOf;
            IndexProgression range = new IndexRange(0, sequenceDescribe.length(), 1);
            spannableValueOf.setSpan(MonospaceSpans.create(), 0, range.last,
                    17);
        }
        textView.setText(sequenceDescribe);
        textView2.setVisibility(0);
        textView2.setText(context.getText(R.string.purchase_failed_button_contact));
        textView2.setOnClickListener(new ErrorActionClickListener(this, 1));
    }
}
