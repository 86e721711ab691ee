/*
 * Packs four captured objects and a case index into one Kotlin Function1 whose invoke casts those
 * slots, and the argument it receives, according to that index. Cases 2 and 4 and the default
 * branch each take a DialogBuilder and fill in its title, message, content or buttons, while case
 * 6 forwards a text change to a Function4. Callers must pick slot objects whose runtime types
 * match the casts of their chosen index, or invoke throws ClassCastException. Each branch returns
 * Unit.INSTANCE.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Ref;

/**
 * One Function1 whose dispatch behaviour is chosen by switching_field; the four Object slots hold
 * whatever that case casts them to, so a slot's type depends on the case index passed in.
 */
public final class SwitchLambda implements Function1 {
    // Selects which of the callbacks below this instance runs.
    public final int switching_field;
    /**
     * Each slot is final and assigned once by a constructor; its type depends on the index, so
     * first is a SelectedValue in case 2 but a String in case 4.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The index is stored unchecked; any value other than 2, 4 or 6 reaches the default branch at
     * invoke time.
     */
    public SwitchLambda(Object first, Object second, Object third, Object fourth, int caseIndex) {
        this.switching_field = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Weather-location variant: always uses case 8, which falls to the default branch. The
     * Ref.ObjectRef goes into second and the repository into third, matching the casts in that branch,
     * not the parameter order.
     */
    public SwitchLambda(LatLng weatherConsumer, WeatherLocationRepository weatherLocationRepository,
            NumberFormat numberFormat, Ref.ObjectRef state) {
        this.switching_field = 8;
        this.first = weatherConsumer;
        this.third = weatherLocationRepository;
        this.fourth = numberFormat;
        this.second = state;
    }

    @Override
    public final Object invoke(Object input) {
        int i = this.switching_field;
        // Function1 must return an object; every branch hands back this shared Unit instance.
        Unit unit = Unit.INSTANCE;
        Object fourthArg = this.fourth;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        // Index values 0 to 7 select explicit cases; any other value, including 8 from the weather
        // constructor, runs the default branch.
        // Kinds 0, 1, 3, 5 and 7, which no caller builds, stand in SwitchLambdaOrphans.
        switch (i) {
            case 2: {
                // Case 2 needs second to be an IconPackLoader, whose logger is passed into the
                // video content.
                SelectedValue selectedValue = (SelectedValue) firstArg;
                Function1 onLearnMoreClick = (Function1) thirdArg;
                Function1 onDismissClick = (Function1) fourthArg;
                DialogBuilder sheetDialog = (DialogBuilder) input;
                // Title and message come from resource ids held by the selected value and are
                // resolved through the dialog's own context.
                int titleRes = selectedValue.titleRes;
                Context context3 = sheetDialog.context;
                sheetDialog.setTitle(context3.getText(titleRes));
                DialogUtils.setMessage(sheetDialog, context3.getText(selectedValue.messageRes), 6);
                VideoKind videoKind = VideoKind.fromCode(selectedValue.kindCode);
                // The preview binder also receives onLearnMoreClick, so the video preview and the
                // learn-more button both report to the same callback.
                sheetDialog.setContent(R.layout.dialog_sheet_video, new ChangeVideoContent(((IconPackLoader) secondArg).logger, videoKind, selectedValue.videoUrl, new PreviewBinder(2, onLearnMoreClick, selectedValue), 3));
                DialogUtils.setTitleAndOptions(sheetDialog, context3.getText(R.string.button_learn_more), null, false, false, new DialogAction(selectedValue, onLearnMoreClick, null, 3), 30);
                // Dismissal goes to onDismissClick together with the selected value, keeping it
                // apart from the learn-more path.
                DialogUtils.showPrimary(sheetDialog, context3.getText(R.string.button_dismiss), new LauncherActionContinuation(onDismissClick, selectedValue, null, 2), 2);
                return unit;
            }
            case 6: {
                Function4 textChangeHandler = (Function4) firstArg;
                TextInputLayout textInputLayout = (TextInputLayout) thirdArg;
                EditText editText = (EditText) fourthArg;
                // second is passed through uncast, so case 6 accepts any type there; the argument
                // order is second, typed text, layout, edit text.
                textChangeHandler.invoke(secondArg, (CharSequence) input, textInputLayout, editText);
                return unit;
            }
            case 4: {
                String buttonText = (String) firstArg;
                String email = (String) secondArg;
                SignInHolder signInHolder = (SignInHolder) thirdArg;
                Intent intent = (Intent) fourthArg;
                DialogBuilder sheetDialog2 = (DialogBuilder) input;
                Context context4 = sheetDialog2.context;
                sheetDialog2.setTitle(context4.getText(R.string.account_email_sent_dialog_title));
                // The email is substituted into the text resource, then a blank line and the
                // notice follow, giving "sent text" + "\n\n" + "notice".
                DialogUtils.setMessage(sheetDialog2, new StringBuilder().append(context4.getString(R.string.account_email_sent_dialog_text, email)).append("\n\n").append(context4.getText(R.string.account_email_sent_dialog_notice)), 6);
                // The button label is the caller's buttonText, and pressing it continues with the
                // sign-in holder and the given intent.
                DialogUtils.setTitleAndOptions(sheetDialog2, buttonText, null, true, false, new LaunchFlowContinuation(signInHolder, intent, null), 26);
                return unit;
            }
            default: {
                // Reached by the weather constructor's index 8 or by any unmatched index from the
                // general constructor.
                LatLng weatherConsumer = (LatLng) firstArg;
                Ref.ObjectRef objectRef3 = (Ref.ObjectRef) secondArg;
                WeatherLocationRepository weatherLocationRepository = (WeatherLocationRepository) thirdArg;
                NumberFormat numberFormat = (NumberFormat) fourthArg;
                DialogBuilder sheetDialog4 = (DialogBuilder) input;
                Context context6 = sheetDialog4.context;
                sheetDialog4.setTitle(context6.getText(R.string.weather_location_fixed));
                sheetDialog4.tag = "WEATHER_LOCATION";
                // The pattern keeps at most two fraction digits, so 12.3456 formats as "12.35" and
                // 4.0 as "4".
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                sheetDialog4.inputEnabled = true;
                // Both formatters, the location consumer, the repository and the shared ObjectRef
                // go to the two-field input form.
                sheetDialog4.setContent(R.layout.dialog_content_double_text_input, new WeatherFormAction(decimalFormat, weatherConsumer, weatherLocationRepository, numberFormat, objectRef3, 1));
                sheetDialog4.setNote(context6.getText(R.string.enter_coordinates_note), "https://help.homescreen.example/article/137-cannot-enter-weather-location");
                return unit;
            }
        }
    }
}
