/*
 * Collects Function1 bodies chosen by caseId. Most of them fill a DialogBuilder: a root-access
 * message with a help button, a yes/no question with a bold warning, a thanks sheet with three
 * items, and a two-item question about accounts. Others turn a Locale into a language tag, map an
 * Integer to a fixed string, call initialize on its argument, or append a colon, a space and an
 * item to a TextBuilder. Each branch casts the input to the type it expects, so input of another
 * type throws ClassCastException. The static register adds two singleton definitions to a Koin
 * module, using the same four steps for each.
 */
package b;

import common.DialogUtils;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import dralalio.launcher.R;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.registry.ScopeRegistry;
import app.launcher.*;

/**
 * The cases of the shrinker-merged SetupFunction that no caller constructs (its callers build 5,
 * Defaults3; 6-20 inside case 5; 25-29, ModuleRegistry), moved word for word; 24, the last, is their
 * default.
 */
public final class SetupFunctionOrphans implements Function1 {
    /**
     * Fixed at construction. Values 0 to 4 and 21 to 23 have their own branches, and every other
     * value shows the account question dialog.
     */
    public final int caseId;

    public SetupFunctionOrphans(int caseId) {
        this.caseId = caseId;
    }

    /**
     * Two registrations of the base module (SetupFunction 5), moved word for word: the classes they
     * build stand nowhere (IndexedFactory 25 and 21) and nothing looks up Suspender, UploadService
     * or ReceiptSource; the HttpClientHolder Suspender was bound as has its own definition there
     * (KeyedFactory 3). Nothing calls this.
     */
    static void register(Module controller) {
                // Each registration takes four steps. It builds a BeanDefinition under the root
                // scope qualifier with no name qualifier and no secondary types. It adds that
                // definition to the module through CoreUtils.createAndRegister, wraps the
                // resulting factory in a KoinDefinition, and finally applies a SetupFunction
                // options callback.
                final SetupFunction init4 = new SetupFunction(16);
                final IndexedFactory definition14 = new IndexedFactory(25);
                final BeanDefinition initial14 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Suspender.class), null, definition14, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent8 = CoreUtils.createAndRegister(initial14, controller);
                final KoinDefinition request8 = new KoinDefinition(controller, parent8);
                // Options are applied after registration, so the callback acts on a definition
                // that is already in the module.
                OptionDSLKt.onOptions(request8, init4);
                // The second registration repeats the same steps: SetupFunction 12 supplies the
                // options, and IndexedFactory 21 builds the singleton bound as UploadService.
                final SetupFunction init15 = new SetupFunction(12);
                final IndexedFactory definition33 = new IndexedFactory(21);
                final BeanDefinition initial33 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UploadService.class), null, definition33, Kind.Singleton, CollectionsKt.emptyList());
                final SingleInstanceFactory parent23 = CoreUtils.createAndRegister(initial33, controller);
                final KoinDefinition request23 = new KoinDefinition(controller, parent23);
                OptionDSLKt.onOptions(request23, init15);
    }

    @Override
    public final Object invoke(final Object input) {
        switch (this.caseId) {
            // The cast rejects input that is not a TextBuilder. Reading the static
            // ServiceLocator.cache field initializes ServiceLocator if that has not happened yet.
            case 0: {
                TextBuilder builder = (TextBuilder) input;
                CachedValue cache = ServiceLocator.cache;
                return kotlin.Unit.INSTANCE;
            }
            // The order of calls gives the text a colon, then a space, then the item. For example,
            // "Theme" becomes "Theme: " followed by the item that DialogActionDispatcher 29
            // supplies.
            case 1: {
                ColorResolver.appendChar((TextBuilder) input, ':');
                TextBuilder builder = (TextBuilder)input;
                builder.appendSpace();
                ColorResolver.addItem(builder, new DialogActionDispatcher(29));
                return kotlin.Unit.INSTANCE;
            }
            // Returns the Locale's IETF language tag, for example "en-US" for Locale.US.
            case 2: {
                return ((Locale) input).toLanguageTag();
            }
            // The help button is wired through a HelpLinkAction. The dismiss listener is then
            // cleared, so closing the dialog triggers no extra callback.
            case 3: {
                DialogBuilder dialogs = (DialogBuilder) input;
                // The dialog's own context supplies every string resource used in this branch.
                Context context = dialogs.context;
                // The message is assembled by MessageBuilder.setTextCheck from two resources, the
                // denial text and the lock-screen explanation, before it is set on the dialog.
                DialogUtils.setMessage(dialogs, MessageBuilder.setTextCheck(context, R.string.root_access_denied, dialogs, R.string.root_access_denied_lock_screen_text), 0b110);
                DialogUtils.setTitleAndOptions(dialogs, context.getText(R.string.button_help), null, false, false, new HelpLinkAction(3, 3, null), 0b11110);
                dialogs.setDismissListener(null);
                return kotlin.Unit.INSTANCE;
            }
            // Unboxing throws NullPointerException for null input. For any Integer the returned
            // text is the same, because the number is never used.
            case 4: {
                ((Integer) input).intValue();
                return "";
            }
            // Calls initialize on the input and returns Unit. Input that is not an Initializable
            // fails the cast before initialize runs.
            case 21: {
                ((Initializable) input).initialize();
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                DialogBuilder screen = (DialogBuilder) input;
                final Context context = screen.context;
                screen.setTitle(context.getText(R.string.support_dialog_treat_google_accounts_as_one_question));

                // The builder starts empty, so num is 0 and the bold span begins at the first
                // character.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                int num = builder.length();
                builder.append(context.getText(R.string.support_dialog_treat_google_accounts_as_one_warning)).append('\n');
                // The span ends at the length measured after the warning and its newline. If the
                // warning is 20 characters, the span covers 0 to 21, and the description appended
                // next stays regular weight.
                builder.setSpan(span, num, builder.length(), 17);
                builder.append(context.getText(R.string.support_dialog_treat_google_accounts_as_one_warning_description)).append('\n');
                // The SpannedString copies the text and spans as they are now. Anything appended
                // to builder afterwards would not reach the dialog.
                DialogUtils.setMessage(screen, new SpannedString(builder), 6);

                // "Yes" is set with no click listener and "No" through showPrimary, so neither
                // button runs code of its own from this branch.
                DialogUtils.setTitleAndOptions(screen, context.getText(R.string.button_yes), null, false, false, null, 62);
                DialogUtils.showPrimary(screen, context.getText(R.string.button_no), null, 6);
                return kotlin.Unit.INSTANCE;
            }
            // The thanks sheet lists three informational items and then a contact button. Each
            // item gets its own new Object, so no two items share that argument.
            case 23: {
                final DialogBuilder creator1 = (DialogBuilder) input;
                final Context context2 = creator1.context;
                creator1.setTitle(context2.getText(R.string.support_dialog_thanks), null);
                DialogUtils.addNegativeItem(creator1, new Object(), context2.getText(R.string.support_dialog_drafted_email), context2.getText(R.string.support_dialog_drafted_email_description), creator1.getDrawable(R.drawable.ic_ip_act_mail), null, false, 880);
                DialogUtils.addNegativeItem(creator1, new Object(), context2.getText(R.string.support_dialog_watch_inbox), context2.getText(R.string.support_dialog_watch_inbox_description), creator1.getDrawable(R.drawable.ic_ip_act_eye), null, false, 880);
                DialogUtils.addNegativeItem(creator1, new Object(), context2.getText(R.string.support_dialog_do_not_send_additional_emails), context2.getText(R.string.support_dialog_do_not_send_additional_emails_description), creator1.getDrawable(R.drawable.ic_ip_act_prohibit), null, false, 880);
                DialogUtils.addTextAndButtons(creator1, context2.getText(R.string.purchase_failed_button_contact), null, 6);
                return kotlin.Unit.INSTANCE;
            }
            // The default branch asks about multiple accounts. It lists two explanatory items,
            // then adds "Yes" through addTextAndButtons and "No" as the negative button.
            default: {
                final DialogBuilder creator2 = (DialogBuilder) input;
                final Context context3 = creator2.context;
                creator2.setTitle(context3.getText(R.string.support_dialog_multiple_google_accounts_question), null);
                DialogUtils.addNegativeItem(creator2, new Object(), context3.getText(R.string.support_dialog_multiple_google_accounts), context3.getText(R.string.support_dialog_multiple_google_accounts_description), creator2.getDrawable(R.drawable.ic_ip_app_com_google_android_googlequicksearchbox), null, false, 880);
                DialogUtils.addNegativeItem(creator2, new Object(), context3.getText(R.string.support_dialog_past_purchases), context3.getText(R.string.support_dialog_past_purchases_description), creator2.getDrawable(R.drawable.ic_ip_act_credit_card), null, false, 880);
                DialogUtils.addTextAndButtons(creator2, context3.getText(R.string.button_yes), null, 6);
                creator2.setNegativeButton(context3.getText(R.string.button_no), null);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
