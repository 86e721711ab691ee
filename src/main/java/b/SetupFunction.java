package b;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.Collection;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * Shared callback whose behaviour is selected by {@link #caseId}: dialog builders,
 * module registrations and secondary type bindings.
 */
public final class SetupFunction implements Function1 {
    /**
     * Chooses which branch of apply runs. It is fixed at construction, so one instance always does
     * the same job. Values 6 to 20 are built inside case 5 as init callbacks. Any value from 29
     * up, and any negative value, falls through to the default branch.
     */
    public final int caseId;

    /**
     * Any int is accepted. An id with no case of its own is not rejected; it gets the default
     * branch at apply time.
     */
    public SetupFunction(int caseId) {
        this.caseId = caseId;
    }

    /**
     * The caller must pass the input type the selected case casts to. The type is not checked
     * first, so a mismatch throws ClassCastException. Every branch except 2 and 4 returns
     * ActionKind.DEFAULT.
     */
    @Override
    public final Object invoke(final Object input) {

        switch (caseId) {
            case 0: {
                TextBuilder builder = (TextBuilder) input;
                CachedValue cache = ServiceLocator.cache;
                return ActionKind.DEFAULT;
            }
            // The ':' goes in before the space and the item, so the output reads as a colon, a
            // space, then the dispatched item.
            case 1: {
                ColorResolver.appendChar((TextBuilder) input, ':');
                TextBuilder builder = (TextBuilder)input;
                builder.appendSpace();
                ColorResolver.addItem(builder, new DialogActionDispatcher(29));
                return ActionKind.DEFAULT;
            }
            // This gives the BCP 47 tag of the locale, for example "en-US" for Locale.US. A null
            // input throws NullPointerException.
            case 2: {
                return ((Locale) input).toLanguageTag();
            }
            // The help button is wired through a ButtonAction. The dismiss listener is then
            // cleared, so closing the dialog triggers no extra callback.
            case 3: {
                DialogScreen dialogs = (DialogScreen) input;
                Context context = dialogs.context;
                DialogUtils.setMessage(dialogs, MessageBuilder.setTextCheck(context, R.string.root_access_denied, dialogs, R.string.root_access_denied_lock_screen_text), 0b110);
                DialogUtils.setTitleAndOptions(dialogs, context.getText(R.string.button_help), null, false, false, new ButtonAction(3, 3, null), 0b11110);
                dialogs.setDismissListener(null);
                return ActionKind.DEFAULT;
            }
            case 4: {
                ((Integer) input).intValue();
                return "";
            }
            // This registers the module's bindings on the controller, in order. The order matters
            // wherever a later step uses a binding created earlier, such as the attach call on
            // request3. Three patterns are used. Plain bindings go in through controller.register
            // with an ActionBinding of kind 0 and a ScreenState flag of 1. The one scoped binding
            // uses a ScopedBinding with flag 2. The rest go through
            // BindingRegistry.createAndRegister, then KoinHolder.register, with either a
            // SetupFunction init callback or null.
            case 5: {
                SurveyController controller = (SurveyController) input;
                final DefinitionFactory definition1 = new DefinitionFactory(16);
                final ScreenState initial1 = new ScreenState(KoinClassFactory.get(Database.class), null, definition1, 1);
                controller.register(new ActionBinding(initial1, 0));
                final DefinitionFactory definition2 = new DefinitionFactory(13);
                final ScreenState initial2 = new ScreenState(KoinClassFactory.get(RemoteConfigStore.class), null, definition2, 1);
                controller.register(new ActionBinding(initial2, 0));
                final DefinitionFactory definition3 = new DefinitionFactory(14);
                final ScreenState initial3 = new ScreenState(KoinClassFactory.get(DatabaseSnapshot.class), null, definition3, 1);
                controller.register(new ActionBinding(initial3, 0));
                final DefinitionFactory definition4 = new DefinitionFactory(15);
                final ScreenState initial4 = new ScreenState(KoinClassFactory.get(JsonCodec.class), null, definition4, 1);
                controller.register(new ActionBinding(initial4, 0));
                // The AppScope binding is the only one built from a scope definition. It is
                // wrapped in a ScopedBinding rather than an ActionBinding, and its ScreenState
                // flag is 2, not 1.
                final ScopeImplHolder scopeDefinition = DateRangeUtil.create();
                final ActionDispatcher8 definition5 = new ActionDispatcher8(19, scopeDefinition);
                final ScreenState initial5 = new ScreenState(KoinClassFactory.get(AppScope.class), null, definition5, 2);
                controller.register(new ScopedBinding(initial5));
                final DefinitionFactory definition6 = new DefinitionFactory(17);
                final ScreenState initial6 = new ScreenState(KoinClassFactory.get(SharedPreferences.class), null, definition6, 1);
                controller.register(new ActionBinding(initial6, 0));
                // This callback runs as the init for the AnalyticsService binding. Case 13 adds
                // Analytics to that binding's items, so AnalyticsService can also be looked up as
                // Analytics.
                final SetupFunction init = new SetupFunction(13);
                final IndexedFactory definition7 = new IndexedFactory(22);
                final ScreenState initial7 = new ScreenState(KoinClassFactory.get(AnalyticsService.class), null, definition7, 1);
                final ActionBinding parent = BindingRegistry.createAndRegister(initial7, controller);
                final ActionRequest request = new ActionRequest(controller, parent);
                KoinHolder.register(request, init);
                final KeyedFactory definition8 = new KeyedFactory(1);
                final ScreenState initial8 = new ScreenState(KoinClassFactory.get(AnalyticsEvent.class), null, definition8, 1);
                final ActionBinding parent2 = BindingRegistry.createAndRegister(initial8, controller);
                final ActionRequest request2 = new ActionRequest(controller, parent2);
                // A null init means this binding gets no secondary types. Only its primary class
                // is registered.
                KoinHolder.register(request2, null);
                final KeyedFactory definition9 = new KeyedFactory(2);
                final ScreenState initial9 = new ScreenState(KoinClassFactory.get(SearchProvider.class), null, definition9, 1);
                final ActionBinding parent3 = BindingRegistry.createAndRegister(initial9, controller);
                final ActionRequest request3 = new ActionRequest(controller, parent3);
                KoinHolder.register(request3, null);
                // The attach call has to come after request3 is registered, because it works on
                // that request. The SearchProvider binding also gets a ColorSource link here.
                ColorAttrUtils.attach(request3, KoinClassFactory.get(ColorSource.class));
                final KeyedFactory definition10 = new KeyedFactory(3);
                final ScreenState initial10 = new ScreenState(KoinClassFactory.get(MediaCache.class), null, definition10, 1);
                final ActionBinding parent4 = BindingRegistry.createAndRegister(initial10, controller);
                final ActionRequest request4 = new ActionRequest(controller, parent4);
                KoinHolder.register(request4, null);
                // Case 14 both adds ThemeSource and sets loaded on the LanguageSource binding's
                // state. It is the only init callback in this method that changes more than items.
                final SetupFunction init2 = new SetupFunction(14);
                final IndexedFactory definition11 = new IndexedFactory(23);
                final ScreenState initial11 = new ScreenState(KoinClassFactory.get(LanguageSource.class), null, definition11, 1);
                final ActionBinding parent5 = BindingRegistry.createAndRegister(initial11, controller);
                final ActionRequest request5 = new ActionRequest(controller, parent5);
                KoinHolder.register(request5, init2);
                final KeyedFactory definition12 = new KeyedFactory(4);
                final ScreenState initial12 = new ScreenState(KoinClassFactory.get(LowMemoryCheck.class), null, definition12, 1);
                final ActionBinding parent6 = BindingRegistry.createAndRegister(initial12, controller);
                final ActionRequest request6 = new ActionRequest(controller, parent6);
                KoinHolder.register(request6, null);
                final SetupFunction init3 = new SetupFunction(15);
                final IndexedFactory definition13 = new IndexedFactory(24);
                final ScreenState initial13 = new ScreenState(KoinClassFactory.get(PrefsSource.class), null, definition13, 1);
                final ActionBinding parent7 = BindingRegistry.createAndRegister(initial13, controller);
                final ActionRequest request7 = new ActionRequest(controller, parent7);
                KoinHolder.register(request7, init3);
                final SetupFunction init4 = new SetupFunction(16);
                final IndexedFactory definition14 = new IndexedFactory(25);
                final ScreenState initial14 = new ScreenState(KoinClassFactory.get(Suspender.class), null, definition14, 1);
                final ActionBinding parent8 = BindingRegistry.createAndRegister(initial14, controller);
                final ActionRequest request8 = new ActionRequest(controller, parent8);
                KoinHolder.register(request8, init4);
                final KeyedFactory definition15 = new KeyedFactory(5);
                final ScreenState initial15 = new ScreenState(KoinClassFactory.get(RemoteFontDownloader.class), null, definition15, 1);
                final ActionBinding parent9 = BindingRegistry.createAndRegister(initial15, controller);
                final ActionRequest request9 = new ActionRequest(controller, parent9);
                KoinHolder.register(request9, null);
                final DefinitionFactory definition16 = new DefinitionFactory(18);
                final ScreenState initial16 = new ScreenState(KoinClassFactory.get(PackageManager.class), null, definition16, 1);
                controller.register(new ActionBinding(initial16, 0));
                final SetupFunction init5 = new SetupFunction(17);
                final IndexedFactory definition17 = new IndexedFactory(26);
                final ScreenState initial17 = new ScreenState(KoinClassFactory.get(RateActivityHost.class), null, definition17, 1);
                final ActionBinding parent10 = BindingRegistry.createAndRegister(initial17, controller);
                final ActionRequest request10 = new ActionRequest(controller, parent10);
                KoinHolder.register(request10, init5);
                final SetupFunction init6 = new SetupFunction(18);
                final IndexedFactory definition18 = new IndexedFactory(27);
                final ScreenState initial18 = new ScreenState(KoinClassFactory.get(FeatureToggle.class), null, definition18, 1);
                final ActionBinding parent11 = BindingRegistry.createAndRegister(initial18, controller);
                final ActionRequest request11 = new ActionRequest(controller, parent11);
                KoinHolder.register(request11, init6);
                final DefinitionFactory definition19 = new DefinitionFactory(19);
                final ScreenState initial19 = new ScreenState(KoinClassFactory.get(PreferencesHolder.class), null, definition19, 1);
                controller.register(new ActionBinding(initial19, 0));
                final DefinitionFactory definition20 = new DefinitionFactory(20);
                final ScreenState initial20 = new ScreenState(KoinClassFactory.get(BreakerNotifier.class), null, definition20, 1);
                controller.register(new ActionBinding(initial20, 0));
                final KeyedFactory definition21 = new KeyedFactory(6);
                final ScreenState initial21 = new ScreenState(KoinClassFactory.get(LazyPurchaseState.class), null, definition21, 1);
                final ActionBinding parent12 = BindingRegistry.createAndRegister(initial21, controller);
                final ActionRequest request12 = new ActionRequest(controller, parent12);
                KoinHolder.register(request12, null);
                final KeyedFactory definition22 = new KeyedFactory(7);
                final ScreenState initial22 = new ScreenState(KoinClassFactory.get(WidgetSource.class), null, definition22, 1);
                final ActionBinding parent13 = BindingRegistry.createAndRegister(initial22, controller);
                final ActionRequest request13 = new ActionRequest(controller, parent13);
                KoinHolder.register(request13, null);
                final SetupFunction init7 = new SetupFunction(19);
                final IndexedFactory definition23 = new IndexedFactory(28);
                final ScreenState initial23 = new ScreenState(KoinClassFactory.get(AppCompatHost.class), null, definition23, 1);
                final ActionBinding parent14 = BindingRegistry.createAndRegister(initial23, controller);
                final ActionRequest request14 = new ActionRequest(controller, parent14);
                KoinHolder.register(request14, init7);
                final SetupFunction init8 = new SetupFunction(20);
                final IndexedFactory definition24 = new IndexedFactory(29);
                final ScreenState initial24 = new ScreenState(KoinClassFactory.get(PurchaseSource.class), null, definition24, 1);
                final ActionBinding parent15 = BindingRegistry.createAndRegister(initial24, controller);
                final ActionRequest request15 = new ActionRequest(controller, parent15);
                KoinHolder.register(request15, init8);
                final DefinitionFactory definition25 = new DefinitionFactory(21);
                final ScreenState initial25 = new ScreenState(KoinClassFactory.get(Marker6.class), null, definition25, 1);
                controller.register(new ActionBinding(initial25, 0));
                // From here on the init ids run from 6 to 12, not 13 to 20. Each id is paired with
                // the binding below it. For example, 6 adds ThemeProvider to TimestampStore, and
                // 12 adds ReceiptSource to UploadService. Changing an id here changes which
                // secondary type the binding exposes.
                final SetupFunction init9 = new SetupFunction(6);
                final KeyedFactory definition26 = new KeyedFactory(0);
                final ScreenState initial26 = new ScreenState(KoinClassFactory.get(TimestampStore.class), null, definition26, 1);
                final ActionBinding parent16 = BindingRegistry.createAndRegister(initial26, controller);
                final ActionRequest request16 = new ActionRequest(controller, parent16);
                KoinHolder.register(request16, init9);
                final SetupFunction init10 = new SetupFunction(7);
                final IndexedFactory definition27 = new IndexedFactory(16);
                final ScreenState initial27 = new ScreenState(KoinClassFactory.get(AppConfigProvider.class), null, definition27, 1);
                final ActionBinding parent17 = BindingRegistry.createAndRegister(initial27, controller);
                final ActionRequest request17 = new ActionRequest(controller, parent17);
                KoinHolder.register(request17, init10);
                final SetupFunction init11 = new SetupFunction(8);
                final IndexedFactory definition28 = new IndexedFactory(17);
                final ScreenState initial28 = new ScreenState(KoinClassFactory.get(ArrivalFormatter.class), null, definition28, 1);
                final ActionBinding parent18 = BindingRegistry.createAndRegister(initial28, controller);
                final ActionRequest request18 = new ActionRequest(controller, parent18);
                KoinHolder.register(request18, init11);
                final SetupFunction init12 = new SetupFunction(9);
                final IndexedFactory definition29 = new IndexedFactory(18);
                final ScreenState initial29 = new ScreenState(KoinClassFactory.get(ArtSource.class), null, definition29, 1);
                final ActionBinding parent19 = BindingRegistry.createAndRegister(initial29, controller);
                final ActionRequest request19 = new ActionRequest(controller, parent19);
                KoinHolder.register(request19, init12);
                final SetupFunction init13 = new SetupFunction(10);
                final IndexedFactory definition30 = new IndexedFactory(19);
                final ScreenState initial30 = new ScreenState(KoinClassFactory.get(DateSource.class), null, definition30, 1);
                final ActionBinding parent20 = BindingRegistry.createAndRegister(initial30, controller);
                final ActionRequest request20 = new ActionRequest(controller, parent20);
                KoinHolder.register(request20, init13);
                final SetupFunction init14 = new SetupFunction(11);
                final IndexedFactory definition31 = new IndexedFactory(20);
                final ScreenState initial31 = new ScreenState(KoinClassFactory.get(ConfigHolder2.class), null, definition31, 1);
                final ActionBinding parent21 = BindingRegistry.createAndRegister(initial31, controller);
                final ActionRequest request21 = new ActionRequest(controller, parent21);
                KoinHolder.register(request21, init14);
                final KeyedFactory definition32 = new KeyedFactory(8);
                final ScreenState initial32 = new ScreenState(KoinClassFactory.get(TokenClient.class), null, definition32, 1);
                final ActionBinding parent22 = BindingRegistry.createAndRegister(initial32, controller);
                final ActionRequest request22 = new ActionRequest(controller, parent22);
                KoinHolder.register(request22, null);
                final SetupFunction init15 = new SetupFunction(12);
                final IndexedFactory definition33 = new IndexedFactory(21);
                final ScreenState initial33 = new ScreenState(KoinClassFactory.get(UploadService.class), null, definition33, 1);
                final ActionBinding parent23 = BindingRegistry.createAndRegister(initial33, controller);
                final ActionRequest request23 = new ActionRequest(controller, parent23);
                KoinHolder.register(request23, init15);
                // All registrations are done by this point. The return value carries no
                // per-registration result.
                return ActionKind.DEFAULT;
            }
            case 6: {
                // Init callback shape: the class from KoinClassFactory.get is added to the
                // binding's items, so the binding is also resolvable under that type. The result
                // is written back to state.items, because ListUtils.addItem returns the list to
                // keep. If the same case runs twice on one state, addItem is called twice with the
                // same class.
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(ThemeProvider.class));
                return ActionKind.DEFAULT;
            }
            case 7: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(AnswerMapper.class));
                return ActionKind.DEFAULT;
            }
            case 8: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(PermissionChecker.class));
                return ActionKind.DEFAULT;
            }
            case 9: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(WallpaperApi.class));
                return ActionKind.DEFAULT;
            }
            case 10: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(RegionSource.class));
                return ActionKind.DEFAULT;
            }
            case 11: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(ConfigSource.class));
                return ActionKind.DEFAULT;
            }
            case 12: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(ReceiptSource.class));
                return ActionKind.DEFAULT;
            }
            case 13: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(Analytics.class));
                return ActionKind.DEFAULT;
            }
            // Unlike the other item-adding cases, this one also marks the state as loaded. It must
            // run only after the item has been added.
            case 14: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(ThemeSource.class));
                state.loaded = true;
                return ActionKind.DEFAULT;
            }
            case 15: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(LayoutConfig.class));
                return ActionKind.DEFAULT;
            }
            case 16: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(HttpClientHolder.class));
                return ActionKind.DEFAULT;
            }
            case 17: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(ActivityHost.class));
                return ActionKind.DEFAULT;
            }
            case 18: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(PermissionHolder2.class));
                return ActionKind.DEFAULT;
            }
            case 19: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(BreakerHost.class));
                return ActionKind.DEFAULT;
            }
            case 20: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(SettingsMarker.class));
                return ActionKind.DEFAULT;
            }
            case 21: {
                ((Initializable) input).initialize();
                return ActionKind.DEFAULT;
            }
            // This builds a yes/no dialog. The warning line is in bold, and the description below
            // it is in plain text.
            case 22: {
                DialogScreen screen = (DialogScreen) input;
                final Context context = screen.context;
                screen.setTitle(context.getText(R.string.support_dialog_treat_google_accounts_as_one_question));

                SpannableStringBuilder builder = new SpannableStringBuilder();
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                // The builder is still empty here, so num is 0. The span therefore starts at the
                // first character of the warning.
                int num = builder.length();
                builder.append(context.getText(R.string.support_dialog_treat_google_accounts_as_one_warning)).append('\n');
                // The span ends at the builder's length after the warning and its newline. The
                // description appended next falls outside it. Flag 17 is
                // Spanned.SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the start would take the bold
                // style, but text appended at the end does not. That is why the description stays
                // plain.
                builder.setSpan(span, num, builder.length(), 17);
                builder.append(context.getText(R.string.support_dialog_treat_google_accounts_as_one_warning_description)).append('\n');
                // The builder is wrapped in a SpannedString, so the dialog holds fixed text. Later
                // changes to the builder do not reach it.
                DialogUtils.setMessage(screen, new SpannedString(builder), 6);

                DialogUtils.setTitleAndOptions(screen, context.getText(R.string.button_yes), null, false, false, null, 62);
                DialogUtils.showPrimary(screen, context.getText(R.string.button_no), null, 6);
                return ActionKind.DEFAULT;
            }
            // This adds three informational rows, each with a title, a description and an icon,
            // followed by a contact button. Each row gets a new Object as its key, so no two rows
            // share an identity.
            case 23: {
                final DialogBuilder creator1 = (DialogBuilder) input;
                final Context context2 = creator1.context;
                creator1.setTitle(context2.getText(R.string.support_dialog_thanks), null);
                DialogUtils.addNegativeItem(creator1, new Object(), context2.getText(R.string.support_dialog_drafted_email), context2.getText(R.string.support_dialog_drafted_email_description), creator1.resolveIcon(R.drawable.ic_ip_act_mail), null, false, 880);
                DialogUtils.addNegativeItem(creator1, new Object(), context2.getText(R.string.support_dialog_watch_inbox), context2.getText(R.string.support_dialog_watch_inbox_description), creator1.resolveIcon(R.drawable.ic_ip_act_eye), null, false, 880);
                DialogUtils.addNegativeItem(creator1, new Object(), context2.getText(R.string.support_dialog_do_not_send_additional_emails), context2.getText(R.string.support_dialog_do_not_send_additional_emails_description), creator1.resolveIcon(R.drawable.ic_ip_act_prohibit), null, false, 880);
                DialogUtils.addTextAndButtons(creator1, context2.getText(R.string.purchase_failed_button_contact), null, 6);
                return ActionKind.DEFAULT;
            }
            // This is a yes/no question backed by two explanatory rows. "Yes" goes through
            // addTextAndButtons and "no" through setNegativeButton, so the two answers take
            // different paths.
            case 24: {
                final DialogBuilder creator2 = (DialogBuilder) input;
                final Context context3 = creator2.context;
                creator2.setTitle(context3.getText(R.string.support_dialog_multiple_google_accounts_question), null);
                DialogUtils.addNegativeItem(creator2, new Object(), context3.getText(R.string.support_dialog_multiple_google_accounts), context3.getText(R.string.support_dialog_multiple_google_accounts_description), creator2.resolveIcon(R.drawable.ic_ip_app_com_google_android_googlequicksearchbox), null, false, 880);
                DialogUtils.addNegativeItem(creator2, new Object(), context3.getText(R.string.support_dialog_past_purchases), context3.getText(R.string.support_dialog_past_purchases_description), creator2.resolveIcon(R.drawable.ic_ip_act_credit_card), null, false, 880);
                DialogUtils.addTextAndButtons(creator2, context3.getText(R.string.button_yes), null, 6);
                creator2.setNegativeButton(context3.getText(R.string.button_no), null);
                return ActionKind.DEFAULT;
            }
            case 25: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(ShortcutSource.class));
                return ActionKind.DEFAULT;
            }
            case 26: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(ActivityProvider.class));
                return ActionKind.DEFAULT;
            }
            case 27: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(WallpaperSource.class));
                return ActionKind.DEFAULT;
            }
            case 28: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(LauncherRepository.class));
                return ActionKind.DEFAULT;
            }
            // This covers id 29 and every id with no case of its own. A new case must be added
            // above this branch, or its id will end up adding CountrySource.
            default: {
                ScreenState state = (ScreenState) input;
                state.items = CollectionsKt.plus(state.items, KoinClassFactory.get(CountrySource.class));
                return ActionKind.DEFAULT;
            }
        }
    }
}
