/*
 * Implements a Kotlin one-argument function that fills in a DialogBuilder for one of several
 * dialogs, chosen by the caseId given at construction. The three captured objects are untyped, and
 * each case casts them to the types it needs, so callers must pass them in the order that case
 * expects. Every built case sets up the builder it receives, through its title, message, buttons,
 * tag or load action, and returns Unit. An unknown caseId throws.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.location.Address;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import dralalio.launcher.R;

import java.util.TimeZone;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Locale;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogLambda implements Function1 {
    /**
     * Picks the branch in invoke. It is fixed at construction, so one instance always builds the
     * same dialog.
     */
    public final int caseId;
    /**
     * The meaning of each captured slot depends on caseId. For example, it is a heading String in
     * case 6 but an AccountPresenter in case 8, so a wrong argument order fails with
     * ClassCastException at invoke.
     */
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;

    /**
     * caseId comes last, after the three captured values.
     */
    public DialogLambda(Object a, Object b, Object c, int caseId) {
        this.caseId = caseId;
        this.capturedA = a;
        this.capturedB = b;
        this.capturedC = c;
    }

    // Each case is the body of a different dialog or callback lambda, selected by caseId.
    @Override
    public final Object invoke(Object arg) {
        Integer resultIcon = null;
        Object result = null;
        Unit functionResult = Unit.INSTANCE;
        Object capturedC$iv$iv$iv = this.capturedC;
        Object capturedB$iv = this.capturedB;
        Object capturedA$iv = this.capturedA;
        // Only kinds 6, 8, 9 and 18 are built; the others are in DialogLambdaOrphans.
        switch (this.caseId) {
            case 6:
                {
                    // A null heading falls back to the generic error title below.
                    String heading = (String) capturedA$iv;
                    ErrorReporter reporter = (ErrorReporter) capturedB$iv;
                    Throwable error = (Throwable) capturedC$iv$iv$iv;
                    DialogBuilder error2 = (DialogBuilder) arg;
                    Context context3 = error2.context;
                    if (heading != null) {
                        error2.setTitle(heading);
                    } else {
                        error2.setTitle(context3.getText(R.string.error_something_went_wrong));
                    }
                    Context reporterContext = reporter.context;
                    StringBuilder description = ErrorUtils.stackTraceOf(error, null, 3);
                    String model = DeviceCheck.getDeviceModel();
                    String osVersion = DeviceCheck.getOsVersion();
                    // The timestamp is formatted in GMT with a literal Z suffix and Locale.US
                    // digits, so 0 ms renders as 1970-01-01T00:00:00Z whatever the device zone or
                    // language.
                    long currentTimeMillis = System.currentTimeMillis();
                    Locale locale = Locale.US;
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale);
                    dateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                    String formattedDate = dateFormatter.format(Long.valueOf(currentTimeMillis));
                    FirebaseAnalyticsTracker analytics = (FirebaseAnalyticsTracker) reporter.analytics;
                    // A missing stored user id is shown as "none" in the report text.
                    String userId = analytics.preferences.getString("dralalio.launcher.key.CRASHLYTICS_USER_ID", null);
                    CharSequence fullDescription = reporterContext.getString(R.string.exception_message, description, "1.15.15", model, osVersion, formattedDate, userId == null ? "none" : userId);
                    // Allowed analytics gives the enabled notice. Otherwise a disabled Crashlytics
                    // gives the disabled notice. If analytics is not allowed but Crashlytics is
                    // enabled, result stays null and no notice is prepended.
                    if (analytics.isAnalyticsAllowed()) {
                        resultIcon = R.string.error_auto_upload_enabled;
                        result = resultIcon;
                    } else if (!analytics.isCrashlyticsEnabled()) {
                        resultIcon = R.string.error_auto_upload_disabled;
                        result = resultIcon;
                    }
                    // The notice, when present, sits above the report and is separated from it by
                    // a blank line.
                    SpannableStringBuilder autoUploadMessage = new SpannableStringBuilder();
                    if (result != null) {
                        autoUploadMessage.append(reporterContext.getText(resultIcon.intValue()));
                        autoUploadMessage.append("\n\n");
                    }
                    // The monospace span is applied only when the flag is set. 17 is the value of
                    // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                    if (FeatureFlags.monospaceErrors) {
                        SpannableString spannable = SpannableString.valueOf(fullDescription);
                        // fullDescription is rebound to the spannable so the styled copy, not the
                        // plain string, is appended below.
                        fullDescription = spannable;
                        int length = fullDescription.length();
                        IndexProgression indices = new IndexRange(0, length, 1);
                        spannable.setSpan(TypefaceSpans.monospace(), 0, indices.last, 17);
                    }
                    autoUploadMessage.append(fullDescription);
                    DialogUtils.setMessage(error2, autoUploadMessage, 2);
                    // The dialog offers only an OK button, with no action attached.
                    DialogUtils.setTitleAndOptions(error2, context3.getText(R.string.button_okay), null, false, false, null, 62);
                    return functionResult;
                }
            case 18:
                {
                    ListEntry location = (ListEntry) capturedA$iv;
                    WeatherLocationRepository settings = (WeatherLocationRepository) capturedB$iv;
                    WeakReference reference = (WeakReference) capturedC$iv$iv$iv;
                    DialogBuilder locationDialog = (DialogBuilder) arg;
                    Context context = locationDialog.context;
                    locationDialog.setTitle(context.getText(R.string.weather_location_fixed));
                    // The tag marks this dialog as the weather-location one.
                    locationDialog.tag = "WEATHER_LOCATION";
                    Address address = location.address;
                    String addressLine;
                    if (address == null || (addressLine = address.getAddressLine(0)) == null) {
                        addressLine = location.coordinatesText();
                    }
                    DialogUtils.setMessage(locationDialog, addressLine, 6);
                    // Pressing OK runs a continuation that holds both the repository and the
                    // chosen location.
                    DialogUtils.setTitleAndOptions(locationDialog, context.getText(R.string.button_okay), null, false, false, new LauncherActionContinuation(settings, location, null, 17), 22);
                    // The load action gets the repository plus the WeakReference, so it does not
                    // keep the referenced object alive.
                    locationDialog.setLoadAction(new LocationUpdateTask(settings, reference, null, 6));
                    return functionResult;
                }
            case 8:
                {
                    AccountPresenter accountPresenter = (AccountPresenter) capturedA$iv;
                    String accountId = (String) capturedB$iv;
                    String authCode = (String) capturedC$iv$iv$iv;
                    DialogBuilder updateSettingsHeader = (DialogBuilder) arg;
                    // The SIGN_IN tag identifies this loading dialog.
                    updateSettingsHeader.tag = "SIGN_IN";
                    updateSettingsHeader.setTitle(updateSettingsHeader.context.getText(R.string.loading));
                    // The sign-in work starts through setLoadAction, after the dialog reports it is
                    // ready, while the title reads "loading".
                    updateSettingsHeader.setLoadAction(new LaunchFlowContinuation(accountPresenter, accountId, authCode, null, 10));
                    // Unlike the other cases, this one shows the dialog itself before returning.
                    updateSettingsHeader.show();
                    return functionResult;
                }
            case 9:
                {
                    ProLicense2 tcw = (ProLicense2) capturedA$iv;
                    String purchaseId = (String) capturedB$iv;
                    AccountPresenter accountPresenter = (AccountPresenter) capturedC$iv$iv$iv;
                    DialogBuilder showDialog = (DialogBuilder) arg;
                    Context context = showDialog.context;
                    // The title is formatted with the license's email, for example "signed in as"
                    // followed by that address.
                    showDialog.setTitle(context.getString(R.string.account_signed_in_as, tcw.email));
                    SpannableStringBuilder tcw2 = new SpannableStringBuilder();
                    tcw2.append(context.getText(R.string.account_link_purchase_explanation));
                    // The manage link is added only when a purchase id is known. It is preceded by
                    // a space so it reads as part of the explanation sentence.
                    if (purchaseId != null) {
                        tcw2.append(' ');
                        ActionDispatcher2 dispatcher = new ActionDispatcher2(8, showDialog, purchaseId);
                        LinkClickSpan span = new LinkClickSpan(dispatcher);
                        // The span covers exactly the appended purchase_manage text, so only that
                        // text is clickable.
                        tcw2.append(context.getText(R.string.purchase_manage), span, 0);
                    }
                    DialogUtils.setMessage(showDialog, tcw2, 4);
                    DialogUtils.setTitleAndOptions(showDialog, context.getText(R.string.button_okay), null, false, false, null, 62);
                    // Sign-out is offered as the primary action next to OK, and it is handled by
                    // the presenter.
                    DialogUtils.showPrimary(showDialog, context.getText(R.string.account_sign_out), new ViewClickHandler(accountPresenter, null, 1), 2);
                    return functionResult;
                }
            default:
                // Reached for any caseId without a case here, for example 7.
                throw new IllegalArgumentException("No case " + this.caseId);
        }
    }
}
