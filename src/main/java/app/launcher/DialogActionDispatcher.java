/*
 * Maps an integer opcode to one of many unrelated one-argument callbacks, so a single Function1
 * class can act as a dialog setup block, a character test, Koin module setup, a SQL delete, a JSON
 * descriptor or config builder, or a time format step. The opcode is fixed in the constructor, and
 * invoke casts its argument to the type that branch expects, so a mismatched argument fails with
 * ClassCastException. Branch 14 creates dispatchers with opcodes 15 and 16 and passes them as
 * option callbacks, so those branches later run against the BeanDefinitions it registers.
 * Configuring branches return Unit, the others return the value they compute, and any throwable
 * escapes unwrapped through sneakyThrow.
 */
package app.launcher;

import common.DialogUtils;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;
import androidx.core.graphics.drawable.DrawableCompat;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.internal.StringOpsKt;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.ToggleState;

import java.util.Collection;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.module.Module;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.core.registry.ScopeRegistry;
import kotlin.jvm.functions.Function1;

/**
 * Raw Function1, so invoke takes and returns Object, and callers must pass the argument type that
 * matches the chosen opcode.
 */
public final class DialogActionDispatcher implements Function1 {
    /**
     * Chosen once per instance and read on every invoke call, so a given instance always runs the
     * same branch.
     */
    public final int opcode;

    public DialogActionDispatcher(int opcode) {
        this.opcode = opcode;
    }

    /**
     * Runs the branch for opcode against arg: configuring branches mutate arg and return
     * Unit.INSTANCE, predicate branches return a boxed Boolean, and lookup branches return the
     * object they produce.
     */
    @Override
    public final Object invoke(Object arg) {
        try {
            // Shared return value for every branch that acts only through side effects.
            Unit unit = Unit.INSTANCE;
            switch (this.opcode) {
                case 0: {
                    // Builds a titled, tagged loading dialog for font downloads on the builder
                    // passed in and shows it.
                    DialogBuilder receiver = (DialogBuilder) arg;
                    receiver.setTitle(receiver.context.getText(R.string.downloading_fonts_title));
                    receiver.tag = "FONT_CHOOSER";
                    DialogUtils.showLoading(receiver);
                    receiver.show();
                    receiver.cancelable = false;
                    return unit;
                }
                case 1: {
                    DialogBuilder receiver = (DialogBuilder) arg;
                    Context context = receiver.context;
                    // The message comes from MessageBuilder.setTextCheck, given the unknown-error
                    // and invalid-font string resources and the builder.
                    DialogUtils.setMessage(receiver, MessageBuilder.setTextCheck(context, R.string.error_unknown, receiver, R.string.error_font_invalid), 6);
                    // The okay button is set with a null action argument.
                    DialogUtils.setTitleAndOptions(receiver, context.getText(R.string.button_okay), null, false, false, null, 62);
                    return unit;
                }
                case 2: {
                    DialogBuilder receiver = (DialogBuilder) arg;
                    // Title and message are fixed English text, not string resources.
                    receiver.setTitle("Haptics Playground");
                    DialogUtils.setMessage(receiver, "No vibrator found", 6);
                    return unit;
                }
                case 3:
                    if (arg == null) {
                        ThemeConstants companion = HomeActivity.Companion;
                        throw null;
                    }
                    throw new ClassCastException();
                case 4:
                    ((Action) arg).perform();
                    return unit;
                case 5:
                    // Returns the holder's content field itself, the same reference, not a copy.
                    return ((ContentHolder) arg).content;
                case 6:
                    // Gets a drawable from the holder's color attribute and the secondary box
                    // background, then wraps it with DrawableCompat so tinting can be applied
                    // through DrawableCompat.
                    return DrawableCompat.wrap(ColorAttrUtils.getColor(((ColorHolder) arg).colorAttr, R.drawable.box_background_secondary));
                case 7:
                    // Same computation as opcode 6, so both opcodes give equal results for the
                    // same holder.
                    return DrawableCompat.wrap(ColorAttrUtils.getColor(((ColorHolder) arg).colorAttr, R.drawable.box_background_secondary));
                case 8:
                    // Single-character predicate that is true only for '-', so '-' gives true and
                    // '+' gives false.
                    return Boolean.valueOf(((Character) arg).charValue() == '-');
                case 9:
                    // Identical test to opcode 8 under a separate opcode.
                    return Boolean.valueOf(((Character) arg).charValue() == '-');
                case 10: {
                    char valueCharacter = ((Character) arg).charValue();
                    // Matches the letter T in either case: 'T' and 't' give true, 'x' gives false.
                    return Boolean.valueOf(valueCharacter == 'T' || valueCharacter == 't');
                }
                case 11:
                    // True only for ':'; opcode 12 performs the same test.
                    return Boolean.valueOf(((Character) arg).charValue() == ':');
                case 12:
                    return Boolean.valueOf(((Character) arg).charValue() == ':');
                case 13: {
                    char valueCharacter = ((Character) arg).charValue();
                    // ':' is the character right after '9', so this range is exactly the digits
                    // '0' to '9': '7' gives true, while ':' and '/' give false.
                    return Boolean.valueOf('0' <= valueCharacter && valueCharacter < ':');
                }
                case 14: {
                    // Four screens are registered. The first two have no follow-up action. The
                    // last two get opcodes 15 and 16, which add a secondary type afterwards.
                    Module broadcast = (Module) arg;
                    // Four screen definitions; the last two also bind an additional type.
                    OptionDSLKt.onOptions(new KoinDefinition(broadcast, AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(InvitePromotion.class), null, new ArgBinding(14), Kind.Singleton, CollectionsKt.emptyList()), broadcast)), null);
                    // Each definition uses the root scope qualifier, no name qualifier,
                    // Kind.Singleton and an empty secondary-type list, and its ArgBinding serves
                    // as the definition function that creates the instance.
                    OptionDSLKt.onOptions(new KoinDefinition(broadcast, AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BillingRepository.class), null, new ArgBinding(15), Kind.Singleton, CollectionsKt.emptyList()), broadcast)), null);
                    // Passed as the onOptions callback for the InviteAcceptPresenter definition,
                    // so opcode 15 runs against that BeanDefinition.
                    DialogActionDispatcher bindInviteActions = new DialogActionDispatcher(15);
                    OptionDSLKt.onOptions(new KoinDefinition(broadcast, AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(InviteAcceptPresenter.class), null, new ArgBinding(12), Kind.Singleton, CollectionsKt.emptyList()), broadcast)), bindInviteActions);
                    // Same pattern for InvitePromoController, with opcode 16 as its callback.
                    DialogActionDispatcher bindInviteOptions = new DialogActionDispatcher(16);
                    OptionDSLKt.onOptions(new KoinDefinition(broadcast, AppUtils.buildWith(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(InvitePromoController.class), null, new ArgBinding(13), Kind.Singleton, CollectionsKt.emptyList()), broadcast)), bindInviteOptions);
                    return unit;
                }
                case 15: {
                    // This also binds the screen under InviteActions.
                    BeanDefinition receiver = (BeanDefinition) arg;
                    // plus returns a new list with InviteActions appended, and setSecondaryTypes
                    // replaces the old list, so earlier secondary types are kept and a repeated
                    // call would add the class a second time.
                    receiver.setSecondaryTypes(CollectionsKt.plus((Collection) receiver.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(InviteActions.class)));
                    return unit;
                }
                case 16: {
                    // This works like opcode 15 but binds InvitePromotionSource.
                    BeanDefinition receiver2 = (BeanDefinition) arg;
                    receiver2.setSecondaryTypes(CollectionsKt.plus((Collection) receiver2.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(InvitePromotionSource.class)));
                    return unit;
                }
                case 17: {
                    DialogBuilder receiver3 = (DialogBuilder) arg;
                    Context context = receiver3.context;
                    // The failure message combines the invite-accepting-failed title string with
                    // the restricted-reason string.
                    DialogUtils.setMessage(receiver3, MessageBuilder.setTextCheck(context, R.string.invite_accepting_failed_title, receiver3, R.string.invite_accepting_failed_restricted), 6);
                    // The single button carries a HelpLinkAction as its action, where the other
                    // one-button dialogs here pass null.
                    DialogUtils.setTitleAndOptions(receiver3, context.getText(R.string.button_learn_more), null, false, false, new HelpLinkAction(3, 2, null), 30);
                    return unit;
                }
                case 18: {
                    DialogBuilder receiver4 = (DialogBuilder) arg;
                    Context context2 = receiver4.context;
                    // Asks for an email address, and the continue button is given a null action.
                    DialogUtils.setMessage(receiver4, MessageBuilder.setTextCheck(context2, R.string.account_please_enter_email, receiver4, R.string.invite_provide_email), 6);
                    DialogUtils.setTitleAndOptions(receiver4, context2.getText(R.string.button_continue), null, false, false, null, 62);
                    return unit;
                }
                case 19: {
                    DialogBuilder receiver5 = (DialogBuilder) arg;
                    receiver5.setTitle(receiver5.context.getText(R.string.loading));
                    // Unlike opcode 0, this loading dialog sets no tag and leaves cancelability
                    // untouched.
                    DialogUtils.showLoading(receiver5);
                    receiver5.show();
                    return unit;
                }
                case 20: {
                    DialogBuilder receiver6 = (DialogBuilder) arg;
                    Context context3 = receiver6.context;
                    receiver6.setTitle(context3.getText(R.string.set_default_launcher_failed_to_set_dialog_title_v3), null);
                    // Each of the two rows gets its own new Object as its first argument, plus a
                    // description text and an icon.
                    DialogUtils.addNegativeItem(receiver6, new Object(), context3.getText(R.string.set_default_launcher_failed_to_set_dialog_not_home_description), null, receiver6.getDrawable(R.drawable.ic_ip_act_alert), null, false, 884);
                    DialogUtils.addNegativeItem(receiver6, new Object(), context3.getText(R.string.set_default_launcher_failed_to_set_dialog_switch_back_description), null, receiver6.getDrawable(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                    // Retry reuses the purchase-failed retry string, and not now goes on the
                    // negative button with no action.
                    DialogUtils.addTextAndButtons(receiver6, context3.getText(R.string.purchase_failed_button_retry), null, 6);
                    receiver6.setNegativeButton(context3.getText(R.string.button_not_now), null);
                    return unit;
                }
                case 21: {
                    DialogBuilder receiver7 = (DialogBuilder) arg;
                    Context context4 = receiver7.context;
                    // The preview text combines the switch-launcher preference string with the
                    // launcher name string.
                    CharSequence sequence = MessageBuilder.setTextCheck(context4, R.string.pref_switch_launcher, receiver7, R.string.niagara_launcher);
                    PreviewAction previewAction = new PreviewAction(2, 2, null);
                    // The preview layout is filled by ShortcutPreviewContent, which holds the
                    // PreviewAction and that text.
                    receiver7.setContent(R.layout.dialog_content_shortcut_preview, new ShortcutPreviewContent(previewAction, sequence));
                    DialogUtils.setTitleAndOptions(receiver7, MessageBuilder.setTextAndGet(context4, R.string.error_shortcut_not_default, receiver7, 6, R.string.button_okay), null, false, false, null, 62);
                    // Clears any dismiss callback on this builder.
                    receiver7.setOnDismiss(null);
                    return unit;
                }
                case 22: {
                    DialogBuilder receiver10 = (DialogBuilder) arg;
                    Context context7 = receiver10.context;
                    receiver10.setTitle(context7.getText(R.string.set_default_launcher_failed_to_set_dialog_title_v2));
                    DialogUtils.showError(receiver10, R.drawable.ic_ip_act_home, 2);
                    // Opcodes 22 and 23 build the same layout, a home icon through showError, a
                    // retry button and a not-now button, and differ only in their title and
                    // message strings.
                    DialogUtils.setTitleAndOptions(receiver10, MessageBuilder.setTextAndGet(context7, R.string.set_default_launcher_failed_to_set_dialog_message_v2, receiver10, 6, R.string.purchase_failed_button_retry), null, false, false, null, 62);
                    DialogUtils.showPrimary(receiver10, context7.getText(R.string.button_not_now), null, 6);
                    return unit;
                }
                case 23: {
                    DialogBuilder receiver11 = (DialogBuilder) arg;
                    Context context8 = receiver11.context;
                    receiver11.setTitle(context8.getText(R.string.button_set_as_default));
                    DialogUtils.showError(receiver11, R.drawable.ic_ip_act_home, 2);
                    DialogUtils.setTitleAndOptions(receiver11, MessageBuilder.setTextAndGet(context8, R.string.set_default_launcher_failed_to_set_dialog_message, receiver11, 6, R.string.purchase_failed_button_retry), null, false, false, null, 62);
                    DialogUtils.showPrimary(receiver11, context8.getText(R.string.button_not_now), null, 6);
                    return unit;
                }
                case 24: {
                    // Deletes every row of table Oc, since the statement has no WHERE clause.
                    SQLiteStatement receiver12 = ((SQLiteConnection) arg).prepare("DELETE FROM Oc");
                    try {
                        // A single step runs the DELETE, which yields no result rows.
                        receiver12.step();
                        return unit;
                    } finally {
                        // The finally block closes the statement whether step succeeds or throws,
                        // so it is never left open on the connection.
                        receiver12.close();
                    }
                }
                case 25: {
                    ClassSerialDescriptorBuilder receiver13 = (ClassSerialDescriptorBuilder) arg;
                    // Elements are added in this order, so their indices run from 0 for
                    // JsonPrimitive to 4 for JsonArray; none has annotations or is optional, and
                    // each descriptor comes from DescriptorFactory opcodes 14 to 18 wrapped in
                    // LazyDescriptor.
                    receiver13.element("JsonPrimitive", new LazyDescriptor(new DescriptorFactory(14)), CollectionsKt.emptyList(), false);
                    receiver13.element("JsonNull", new LazyDescriptor(new DescriptorFactory(15)), CollectionsKt.emptyList(), false);
                    receiver13.element("JsonLiteral", new LazyDescriptor(new DescriptorFactory(16)), CollectionsKt.emptyList(), false);
                    receiver13.element("JsonObject", new LazyDescriptor(new DescriptorFactory(17)), CollectionsKt.emptyList(), false);
                    receiver13.element("JsonArray", new LazyDescriptor(new DescriptorFactory(18)), CollectionsKt.emptyList(), false);
                    return unit;
                }
                case 26: {
                    // Each map entry becomes a key, then a colon, then the value's text. The key
                    // is written quoted and escaped rather than appended raw. For example, key a
                    // and value 1 give "a":1.
                    Map.Entry entry = (Map.Entry) arg;
                    // A key that is not a String fails here with ClassCastException, and the value
                    // must be a ValueHolder.
                    String key = (String) entry.getKey();
                    ValueHolder value = (ValueHolder) entry.getValue();
                    StringBuilder sb = new StringBuilder();
                    StringOpsKt.printQuoted(sb, key);
                    sb.append(':');
                    // The value is appended through its toString, unquoted, unlike the key.
                    sb.append(value);
                    return sb.toString();
                }
                case 27: {
                    // The app's Json configuration (DefinitionFactory's Json singleton): three flags on.
                    kotlinx.serialization.json.JsonBuilder receiver14 = (kotlinx.serialization.json.JsonBuilder) arg;
                    // JSON fields that the target class does not declare are skipped instead of
                    // failing the decode.
                    receiver14.setIgnoreUnknownKeys(true);
                    // Lenient parsing accepts input that strict JSON rejects, such as unquoted
                    // strings.
                    receiver14.setLenient(true);
                    // A null for a non-null property that has a default, or an unknown enum name,
                    // is replaced with the property's default value.
                    receiver14.setCoerceInputValues(true);
                    return unit;
                }
                case 28:
                    ((ResettableItem) arg).reset();
                    return unit;
                // Any opcode not listed, including 29 and above and negative values, lands here
                // and casts arg to the time format's builder.
                default: {
                    DateTimeFormatBuilder.WithTime receiver15 = (DateTimeFormatBuilder.WithTime) arg;
                    // The separator is appended before the second's fraction, so the format includes the
                    // '.'.
                    FormatChars.appendSeparator(receiver15, '.');
                    // The fraction takes 1 to 9 digits, so '.5' is half a second and nine digits
                    // reach nanosecond precision.
                    receiver15.secondFraction(1, 9);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown unwrapped; sneakyThrow never returns,
            // and the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original object is thrown
        // unchanged.
        throw (T) thrown;
    }
}
