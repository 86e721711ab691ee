/*
 * Holds a small Function1 whose single invoke method chooses one of several unrelated bodies by
 * caseId, casting its argument and the three captured slots to the types that branch needs. Most
 * branches fill in a DialogBuilder passed as the argument: title, message, content, buttons and
 * load or cancel actions. The other branches bind a ShortcutView, store a shortcut entity through
 * a ResultCollector, configure an image request, forward an error report, search text entries, or
 * turn a usage-stats map entry into an ItemUsage. Most branches return Unit, case 7 returns TRUE,
 * and cases 14, 15 and 17 return a built value or null. Any caseId without its own branch, such as
 * 6 or 18, runs the default widget-restore dialog.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.SQLException;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import dralalio.launcher.R;
import dralalio.launcher.backend.reward.model.RewardSummary;
import dralalio.launcher.backup.widgets.WidgetBackupPresenter;
import dralalio.launcher.categorization.CategorizeItems;
import dralalio.launcher.categorization.CategoryTarget;
import dralalio.launcher.icon.anycon_voting.AppVoteRecord;
import dralalio.launcher.shortcut.ShortcutCreationException;
import dralalio.launcher.text.TextSource;
import dralalio.launcher.ui.PermissionUsageActivity;
import dralalio.launcher.weather.NoWeatherDataException;

import java.util.TimeZone;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * The kinds of DialogLambda that no live caller constructs (callers build 6, 8, 9 and 18; 0 and 3 are built only in
 * BitmapCanvasRenderer and launcher.CalendarDialogAdapter, which nothing constructs);
 * caseId picks the body and fixes how the three captured slots are cast.
 */
public final class DialogLambdaOrphans implements Function1 {
    /**
     * Fixed at construction; it selects the switch branch on every invoke. Values 0–5, 7 and 10–17
     * have their own bodies, and every other value reaches default.
     */
    public final int caseId;
    /**
     * The three captured slots are plain Objects, cast only inside invoke, so a wrong type for the
     * chosen caseId fails with ClassCastException when the lambda runs, not when it is built.
     */
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;

    /**
     * caseId comes last in the argument list, after the three captured values in slot order A, B,
     * C.
     */
    public DialogLambdaOrphans(Object a, Object b, Object c, int caseId) {
        this.caseId = caseId;
        this.capturedA = a;
        this.capturedB = b;
        this.capturedC = c;
    }

    @Override
    public final Object invoke(Object arg) {
        Integer resultIcon = null;
        // Stays null unless case 15 or case 17 assigns it, so those cases return null when storing
        // fails or an entry is skipped.
        Object result = null;
        // Shared return value for the branches that only have side effects.
        Unit functionResult = Unit.INSTANCE;
        Object capturedC$iv$iv$iv = this.capturedC;
        Object capturedB$iv = this.capturedB;
        Object capturedA$iv = this.capturedA;
        switch (this.caseId) {
            // Cases 0 and 2 differ only in the holder type that supplies the shortcut and in the
            // last integer passed to bindShortcut. The argument is the view being bound.
            case 0:
                {
                    ShortcutCardHolder holder = (ShortcutCardHolder) capturedA$iv;
                    ShortcutIconHolder iconHolder = (ShortcutIconHolder) capturedB$iv;
                    Rect iconSize = (Rect) capturedC$iv$iv$iv;
                    ShortcutView.bindShortcut((ShortcutView) arg, holder.shortcut, iconHolder.icon, iconSize, 16);
                    return functionResult;
                }
            // Builds the icon-voting results sheet: a header with an icon and footer, a section
            // fed by a LauncherIconLoader, three fixed statistic rows, an optional breakdown of
            // the user's own votes, then buttons.
            case 1:
                {
                    ActionHelper actionHelper = (ActionHelper) capturedA$iv;
                    List voteRecords = (List) capturedB$iv;
                    ShortcutIconResolver shortcutIconResolver = (ShortcutIconResolver) capturedC$iv$iv$iv;
                    DialogBuilder build = (DialogBuilder) arg;
                    Context context = build.context;
                    build.setTitle(context.getText(R.string.anycons_voting_title), null);
                    build.iconRes = R.drawable.ic_ip_act_vote_sent;
                    build.hasIcon = true;
                    build.hasFooter = true;
                    DialogUtils.addMessage(build, context.getText(R.string.voting_results_subtitle), false, 14);
                    LauncherIconLoader loader = new LauncherIconLoader(actionHelper, shortcutIconResolver, null, 1);
                    DialogSections.addSection(build, new SectionBlock(loader), actionHelper.sectionType);
                    // The number format follows the default locale's grouping. For example, 52638
                    // is shown as "52,638" under US English.
                    Format formatter = NumberFormat.getNumberInstance(Locale.getDefault());
                    DialogUtils.addItem(build, new Object(), formatter.format(Integer.valueOf(52638)), context.getText(R.string.voting_results_total_votes), new IconActionCoroutine(actionHelper, shortcutIconResolver, null, 0), null, false, 880);
                    DialogUtils.addItem(build, new Object(), formatter.format(Integer.valueOf(12383)), context.getText(R.string.voting_results_participants), new IconActionCoroutine(actionHelper, shortcutIconResolver, null, 1), null, false, 880);
                    DialogUtils.addItem(build, new Object(), formatter.format(Integer.valueOf(101)), context.getText(R.string.voting_results_added_icons), new IconActionCoroutine(actionHelper, shortcutIconResolver, null, 2), null, false, 880);
                    // The vote breakdown appears only when there are records. Each record goes to
                    // newVotes if AnyconRegistry.addedIcons has its iconKey, and otherwise to
                    // oldVotes. For example, records A (key present) and B (key absent) produce
                    // one tappable row for A, while B is only named in the message.
                    if (!voteRecords.isEmpty()) {
                        ArrayList newVotes = new ArrayList<>();
                        ArrayList oldVotes = new ArrayList<>();
                        for (Object element : voteRecords) {
                            AppVoteRecord record = (AppVoteRecord) element;
                            if (AnyconRegistry.addedIcons.containsKey(record.iconKey)) {
                                newVotes.add(element);
                                continue;
                            }
                            oldVotes.add(element);
                        }
                        DialogUtils.addMessage(build, context.getText(R.string.voting_results_user_votes_added_icons), false, 14);
                        for (Object element : newVotes) {
                            AppVoteRecord item = (AppVoteRecord) element;
                            // Each vote whose icon was added gets its own row, titled with the
                            // record's name and carrying a LaunchFlowContinuation over that
                            // record.
                            DialogUtils.addItem(build, new Object(), item.name, null, new LaunchFlowContinuation(actionHelper, shortcutIconResolver, item, null, 9), null, false, 884);
                        }
                        // Joins the not-added votes with the localized comma separator. Each
                        // element is turned into text by ActionTaskOrphans(17).
                        String joinedNames = LaunchDefaults.joinToString$default(oldVotes, context.getText(R.string.concatenation_comma_standalone), null, null, 0, null, new ActionTaskOrphans(17), 30, null);
                        // The joined names fill the single placeholder of the not-added message.
                        // String.format uses the default locale here.
                        DialogUtils.addMessage(build, String.format(context.getString(R.string.voting_results_user_votes_not_added_icons), Arrays.copyOf(new Object[]{joinedNames}, 1)), false, 14);
                    }
                    DialogUtils.addTextAndButtons(build, context.getText(R.string.button_great), null, 6);
                    // The link button is added after the main buttons, so it follows them in the
                    // builder.
                    build.addLinkButton(context.getText(R.string.button_learn_more), new LinkAction(3, 0, null));
                    return functionResult;
                }
            case 2:
                {
                    ShortcutPreviewHolder previewHolder = (ShortcutPreviewHolder) capturedA$iv;
                    ShortcutIconHolder iconHolder = (ShortcutIconHolder) capturedB$iv;
                    Rect iconSize = (Rect) capturedC$iv$iv$iv;
                    ShortcutView.bindShortcut((ShortcutView) arg, previewHolder.shortcut, iconHolder.icon, iconSize, 24);
                    return functionResult;
                }
            // Passes the captured message and exception to the wrapper's reporter, which is cast
            // to ErrorReporter. The argument is ignored.
            case 3:
                {
                    AppointmentWrapper wrapper = (AppointmentWrapper) capturedA$iv;
                    NoWeatherDataException exception = (NoWeatherDataException) capturedB$iv;
                    String message = (String) capturedC$iv$iv$iv;
                    ((ErrorReporter) wrapper.reporter).report(message, exception);
                    return functionResult;
                }
            // Builds an animated content dialog from holder2's resource ids. The content layout
            // receives holder2's own animation flags, id and callback, while the learn-more action
            // receives the captured onAnimate, and the dismiss button receives the captured
            // onDismiss.
            case 4:
                {
                    ContentDialogHolder holder2 = (ContentDialogHolder) capturedA$iv;
                    Function1 onAnimate = (Function1) capturedB$iv;
                    Function1 onDismiss = (Function1) capturedC$iv$iv$iv;
                    DialogBuilder host = (DialogBuilder) arg;
                    int titleRes = holder2.titleRes;
                    Context context = host.context;
                    host.setTitle(context.getText(titleRes));
                    DialogUtils.setMessage(host, context.getText(holder2.messageRes), 6);
                    int i = holder2.animationId;
                    boolean z = holder2.animate;
                    boolean z2 = holder2.reverse;
                    Function1 function = holder2.onAnimate;
                    host.setContent(R.layout.dialog_content_animation, new ContentOptions(z, z2, function, i));
                    DialogUtils.setTitleAndOptions(host, context.getText(R.string.button_learn_more), null, false, false, new ActionHandler(holder2, onAnimate, null, 2), 30);
                    DialogUtils.showPrimary(host, context.getText(R.string.button_dismiss), new ButtonListener(onDismiss, holder2, null, 1), 2);
                    return functionResult;
                }
            // Shows a loading dialog for category downloads. show() is called before cancelable is
            // cleared and before the CategorizeItems load action is attached, and this branch
            // keeps that order.
            case 5:
                {
                    CharSequence message = (CharSequence) capturedA$iv;
                    CategoryHolder categoryHolder = (CategoryHolder) capturedB$iv;
                    CategoryTarget categoryTarget = (CategoryTarget) capturedC$iv$iv$iv;
                    DialogBuilder builder = (DialogBuilder) arg;
                    builder.setTitle(builder.context.getText(R.string.downloading_anycon_categories_title));
                    DialogUtils.setMessage(builder, message, 6);
                    DialogUtils.showLoading(builder);
                    builder.show();
                    builder.cancelable = false;
                    builder.setLoadAction(new CategorizeItems(categoryHolder, categoryTarget, null));
                    return functionResult;
                }
            // Searches textSource.entries with a DialogStepRunner over the captured path and file,
            // then returns TRUE whatever the search found. The argument is ignored.
            case 7:
                {
                    TextSource textSource = (TextSource) capturedA$iv;
                    String path = (String) capturedB$iv;
                    File file = (File) capturedC$iv$iv$iv;
                    CoreUtils.findEntry(textSource.entries, new DialogStepRunner(26, path, file));
                    return Boolean.TRUE;
                }
            // Builds a permission-required dialog. When the permission has no icon, only the title
            // and the change-settings button are set, with no preview content and no message.
            case 10:
                {
                    PermissionHolder permission = (PermissionHolder) capturedA$iv;
                    FeatureToggle featureToggle = (FeatureToggle) capturedB$iv;
                    String featureId = (String) capturedC$iv$iv$iv;
                    DialogBuilder permissionDialog = (DialogBuilder) arg;
                    Context context = permissionDialog.context;
                    permissionDialog.setTitle(context.getText(R.string.dialog_permission_required_title));
                    Drawable icon = permission.icon;
                    CharSequence title = permission.title;
                    if (icon != null) {
                        CoroutineLambda shortcutMapper = new CoroutineLambda(icon, featureToggle, null, 5);
                        permissionDialog.setContent(R.layout.dialog_content_shortcut_preview, new PermissionPreviewContent(shortcutMapper, title));
                        // The tutorial names the change-settings button, the permissions label and
                        // the permission title, and is then embedded in the allow-permission text
                        // below.
                        Spanned tutorialText = ExpansionAnimatorFactory.formatSpanned(context, R.string.three_steps_tutorial, context.getText(R.string.button_change_settings), context.getText(R.string.permissions), title);
                        SpannableStringBuilder backupOp = new SpannableStringBuilder();
                        // The message starts with the feature description for featureId. decorate
                        // runs on the builder while it holds only that description, before the
                        // tutorial text is appended.
                        backupOp.append(featureToggle.describe(featureId));
                        TextDecorator.decorate(backupOp);
                        backupOp.append(ExpansionAnimatorFactory.formatSpanned(context, R.string.allow_permission_tutorial_text, tutorialText));
                        DialogUtils.setMessage(permissionDialog, backupOp, 6);
                    }
                    DialogUtils.setTitleAndOptions(permissionDialog, context.getText(R.string.button_change_settings), null, false, false, null, 62);
                    // The load action is cleared in both the icon and no-icon paths.
                    permissionDialog.setLoadAction(null);
                    return functionResult;
                }
            // Builds the feature-and-privacy dialog, with the captured name formatted into the
            // title, a shield image and the permission description as its message. Cancelling runs
            // ActionDispatcher8 with the activity.
            case 11:
                {
                    CharSequence name = (CharSequence) capturedA$iv;
                    CharSequence permissionDescription = (CharSequence) capturedB$iv;
                    PermissionUsageActivity activity = (PermissionUsageActivity) capturedC$iv$iv$iv;
                    DialogBuilder dialog = (DialogBuilder) arg;
                    Context context = dialog.context;
                    dialog.setTitle(context.getString(R.string.dialog_feature_and_privacy_title, name));
                    DialogUtils.showError(dialog, R.drawable.ic_ip_act_shield, 6);
                    DialogUtils.setMessage(dialog, permissionDescription, 4);
                    DialogUtils.setTitleAndOptions(dialog, context.getText(R.string.button_okay), null, false, false, new HelpLinkAction(3, 5, null), 30);
                    dialog.setOnCancel(new ActionDispatcher8(25, activity));
                    return functionResult;
                }
            // A null loadCallback makes this a no-op. Casting null slots does not throw, and o is
            // dereferenced only inside the null check.
            case 12:
                {
                    WidgetLoadCallback loadCallback = (WidgetLoadCallback) capturedA$iv;
                    WidgetHolder w = (WidgetHolder) capturedB$iv;
                    WidgetInfoHolder o = (WidgetInfoHolder) capturedC$iv$iv$iv;
                    if (loadCallback != null) {
                        loadCallback.onLoad(w, o.info);
                    }
                    return functionResult;
                }
            // Sets only the gift-confirmation title. The work itself is the load action, a
            // LaunchFlowContinuation over the presenter, license and reward summary.
            case 13:
                {
                    ProPresenter proPresenter = (ProPresenter) capturedA$iv;
                    ProLicense2 profile = (ProLicense2) capturedB$iv;
                    RewardSummary summary = (RewardSummary) capturedC$iv$iv$iv;
                    DialogBuilder giftDialog = (DialogBuilder) arg;
                    giftDialog.setTitle(giftDialog.context.getText(R.string.invite_gift_dialog_confirm));
                    giftDialog.setLoadAction(new LaunchFlowContinuation(proPresenter, profile, summary, null, 12));
                    return functionResult;
                }
            // Gets a repository from the provider on every call and stores the created shortcut
            // through the collector. An SQLException is wrapped in ShortcutCreationException and
            // propagates to the caller, unlike case 15.
            case 14:
                {
                    RepositoryHolder repositoryHolder = (RepositoryHolder) capturedA$iv;
                    SesameShortcut shortcut = (SesameShortcut) capturedB$iv;
                    ShortcutAction shortcutAction = (ShortcutAction) capturedC$iv$iv$iv;
                    ResultCollector collector = (ResultCollector) arg;
                    ShortcutRepository repository = repositoryHolder.repositoryProvider.get();
                    try {
                        return collector.add(ShortcutRepository.createShortcut(repository, shortcut, shortcutAction));
                    } catch (SQLException e) {
                        throw new ShortcutCreationException(null, e, 1);
                    }
                }
            // Stores a ShortcutEntity for a URL together with a file path. The first activity that
            // resolves a VIEW intent for the URL supplies the package name, and the wallpaper
            // helper derives the source and name from filePath.
            case 15:
                {
                    RepositoryHolder repositoryHolder = (RepositoryHolder) capturedA$iv;
                    String filePath = (String) capturedB$iv;
                    Uri url = (Uri) capturedC$iv$iv$iv;
                    ResultCollector collector2 = (ResultCollector) arg;
                    ShortcutRepository repository2 = repositoryHolder.repositoryProvider.get();
                    WallpaperHelper wallpaperHelper = repository2.wallpaperApi;
                    Intent intent = new Intent("android.intent.action.VIEW").setData(url);
                    // firstOrNull yields null when no activity matches, and that null carries
                    // through activityInfo and packageName below.
                    ResolveInfo resolveInfo = (ResolveInfo) CollectionsKt.firstOrNull(PackageLookup.queryIntentActivities(repository2.context.getPackageManager(), intent, 2));
                    ActivityInfo activityInfo;
                    if (resolveInfo != null) {
                        activityInfo = resolveInfo.activityInfo;
                    } else {
                        activityInfo = null;
                    }
                    String uriString = url.toString();
                    String packageName;
                    if (activityInfo != null) {
                        packageName = activityInfo.packageName;
                    } else {
                        packageName = null;
                    }
                    // With no resolving activity the entity is stored with an empty package name
                    // instead of null.
                    String targetPackage = packageName == null ? "" : packageName;
                    long profileSerial = ((ProfileStore) repository2.profileStore).profileSerial;
                    WallpaperHelperImpl wallpaperHelperImpl = (WallpaperHelperImpl) wallpaperHelper;
                    WallpaperSource source = wallpaperHelperImpl.resolveSource(filePath);
                    String sourceName = wallpaperHelperImpl.resolveName(filePath);
                    // The creation time is taken right before the entity is built, in epoch
                    // milliseconds.
                    long currentTimeMillis = System.currentTimeMillis();
                    ShortcutEntity entity = new ShortcutEntity(targetPackage, "", profileSerial, uriString, "", "", filePath, source, sourceName, 2, null,
                            currentTimeMillis, 4, 0, 0, null, null, 0, 3805440);
                    // An SQLException is only logged here, so the branch returns null instead of
                    // throwing.
                    try {
                        result = collector2.add(entity);
                    } catch (SQLException e) {
                        ErrorUtils.logError(e);
                    }
                    return result;
                }
            // Configures an image request for a themed icon. The placeholder is the item's
            // background drawable, the request listener is set, and the error image is a solid
            // color chosen by the scheme's brightness.
            case 16:
                {
                    ThemedIconItem item = (ThemedIconItem) capturedA$iv;
                    ImageListener listener = (ImageListener) capturedB$iv;
                    IconViewHolder viewHolder = (IconViewHolder) capturedC$iv$iv$iv;
                    ImageRequestBuilder request = (ImageRequestBuilder) arg;
                    ColorDrawable background = item.background;
                    ImageSource placeholderImage = ImageUtils.asImage(background);
                    request.placeholder = new ConstantProvider(2, placeholderImage);
                    request.listener = listener;
                    int ordinal = item.appearance.scheme.brightness.ordinal();
                    int colorAttr;
                    // Brightness ordinal 0 picks neutral2_0800 and ordinal 1 picks neutral2_0050.
                    // Any other ordinal throws NoWhenBranchMatchedException.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        colorAttr = R.attr.neutral2_0050;
                    } else {
                        colorAttr = R.attr.neutral2_0800;
                    }
                    // The color attribute is resolved against the icon view's context, so it
                    // follows that view's theme.
                    int color = ThemeAttrs.resolveColor(viewHolder.iconView.getContext(), colorAttr, null, 6);
                    ImageSource errorImage = ImageUtils.asImage(new ColorDrawable(color));
                    request.error = new ConstantProvider(2, errorImage);
                    return functionResult;
                }
            // Maps one usage-stats entry to an ItemUsage, or returns null to skip it. Entries are
            // skipped when the key id is empty, the registry has no item for the key, the item is
            // a PlaceholderItem, or the item is in excludedItems.
            case 17:
                {
                    StatsAggregator aggregator = (StatsAggregator) capturedA$iv;
                    Set excludedItems = (Set) capturedB$iv;
                    IntCounter counter = (IntCounter) capturedC$iv$iv$iv;
                    Map.Entry entry = (Map.Entry) arg;
                    ItemKey key = (ItemKey) entry.getKey();
                    ItemStats value = (ItemStats) entry.getValue();
                    if (key.id.length() != 0) {
                        LauncherItem item = aggregator.registry.find(key);
                        if (item != null && !(item instanceof PlaceholderItem) && !excludedItems.contains(item)) {
                            // The post-increment gives this item the counter's old value, and the
                            // counter advances only for kept entries, so indexes have no gaps. For
                            // example, with the counter at 0, entries X (kept), Y (placeholder)
                            // and Z (kept) get indexes 0 and 1.
                            int index = counter.value++;
                            int primaryCount = value.primaryCount;
                            int secondaryCount = value.secondaryCount;
                            // totalTimeMillis is read as milliseconds when it is converted to a
                            // duration.
                            long duration = DurationUtils.toDuration(value.totalTimeMillis, TimeScale.MILLISECONDS);
                            result = new ItemUsage(item, index, primaryCount, secondaryCount, duration);
                        }
                    }
                    return result;
                }
            // Builds the widget-restore failure dialog. Its message is the no-longer-supports text
            // with the app name in quotation marks, a newline, then the check-other-widgets hint.
            // The remove button's ButtonListener carries the presenter and the widget entry.
            default:
                {
                    String appName = (String) capturedA$iv;
                    WidgetBackupPresenter backupPresenter = (WidgetBackupPresenter) capturedB$iv;
                    BackupWidgetEntry widgetEntry = (BackupWidgetEntry) capturedC$iv$iv$iv;
                    DialogBuilder restoreDialog = (DialogBuilder) arg;
                    Context context = restoreDialog.context;
                    restoreDialog.setTitle(context.getText(R.string.backup_widget_failed_to_restore));
                    DialogUtils.setMessage(restoreDialog,
                            new StringBuilder()
                            .append(context.getString(R.string.backup_widget_app_no_longer_supports_widget,
                            context.getString(R.string.quotation_marks, appName))).append("\n")
                            .append(context.getText(R.string.backup_widget_check_other_widgets)), 6);
                    DialogUtils.setTitleAndOptions(restoreDialog, context.getText(R.string.app_options_remove), null, false,
                            false, new ButtonListener(backupPresenter, widgetEntry, null, 18), 30);
                    return functionResult;
                }
        }
    }
}
