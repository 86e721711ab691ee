/*
 * Runs one of many small, unrelated jobs on a single argument, picked by the task id fixed at
 * construction. The jobs are SQL reads and deletes on the App and AppUseId tables through a
 * SQLiteConnection, setup of a DialogBuilder, animation presets, label lookups, and the arcade
 * game's end-of-round and hit handling. invoke switches on the id, casts its argument to the type
 * that branch needs, and returns either a result or Unit.INSTANCE. Every prepared statement is
 * closed in a finally block, whether stepping succeeds or throws, and any throwable leaves through
 * rethrow unwrapped.
 */
package app.launcher;

import common.DialogUtils;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.icon.anycon_voting.AppVoteRecord;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig$AnyconsVariant;
import dralalio.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/**
 * The kinds of the shrinker-merged ActionTask that no live caller constructs (ActionTask keeps 2, the add-to-home
 * dialog runAddItemFlow shows, and 19 and 21, which DatabaseSnapshot builds); the argument must have the type the chosen branch casts it to.
 */
public final class ActionTaskOrphans implements Function1 {
    /**
     * Picks the branch invoke runs; since it never changes, one instance always does the same job
     * on whatever argument it is given.
     */
    public final int taskId;

    public ActionTaskOrphans(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Shared result flag: case 0 sets it when the queried row exists, and case 28 sets it
            // when the score beats the stored best; other branches leave it false.
            boolean z = false;
            switch (this.taskId) {
                case 0: {
                    // EXISTS yields exactly one row holding 1 or 0, so a single step is enough;
                    // the step check only guards against a missing row.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT EXISTS(SELECT * FROM Activity WHERE type = (?))");
                    try {
                        // Binds the one placeholder, at SQLite's 1-based index 1, to type 8.
                        statement.bindLong(1, 8L);
                        if (statement.step() && ((int) statement.getLong(0)) != 0) {
                            z = true;
                        }
                    } finally {
                        statement.close();
                    }
                    return Boolean.valueOf(z);
                }
                case 1:
                    // The weak reference may already be cleared and give null, in which case
                    // nothing is finished.
                    BaseActivity baseActivity = (BaseActivity) ((WeakReference) obj).get();
                    // Finishes any other live activity but leaves a HomeActivity open.
                    if (!(baseActivity == null || (baseActivity instanceof HomeActivity))) {
                        baseActivity.finish();
                    }
                    return Unit.INSTANCE;
                case 3:
                    DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                    Context context = dialogBuilder2.context;
                    dialogBuilder2.setTitle(context.getText(R.string.thank_you));
                    DialogUtils.showError(dialogBuilder2, R.drawable.ic_ip_act_heart, 2);
                    DialogUtils.setTitleAndOptions(dialogBuilder2, DialogText.setTextAndGet(context, R.string.wellbeing_initiative_thank_you, dialogBuilder2, 6, R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                case 4:
                    DialogBuilder dialogBuilder3 = (DialogBuilder) obj;
                    dialogBuilder3.setTitle(dialogBuilder3.context.getText(R.string.share_error_and_usage_reports));
                    DialogUtils.setTitleAndOptions(dialogBuilder3, DialogText.setTextAndGet(dialogBuilder3.context, R.string.restart_launcher_to_apply_changes, dialogBuilder3, 6, R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                case 5:
                    LottieAnimationView animationView = (LottieAnimationView) obj;
                    return Unit.INSTANCE;
                case 6:
                    ((AppDrawerController) obj).launchInitialLoad();
                    return Unit.INSTANCE;
                case 7:
                    return ((AnyconsConfig$AnyconsVariant) obj).getSerialized();
                case 8:
                    // Cases 8, 9 and 10 apply the same preset to the target: 0.33, 1 and 10.
                    AnimationTarget animationTarget = (AnimationTarget) obj;
                    animationTarget.configure(0.33f, 1, 10);
                    return Unit.INSTANCE;
                case 9:
                    AnimationTarget animationTarget2 = (AnimationTarget) obj;
                    animationTarget2.configure(0.33f, 1, 10);
                    return Unit.INSTANCE;
                case 10:
                    AnimationTarget animationTarget3 = (AnimationTarget) obj;
                    animationTarget3.configure(0.33f, 1, 10);
                    return Unit.INSTANCE;
                case 11:
                    ActionMarker actionMarker = (ActionMarker) obj;
                    return Unit.INSTANCE;
                case 12:
                    // Cases 12, 13 and 17 return a label field of their argument instead of Unit.
                    return ((AppItem) obj).label;
                case 13:
                    return ((AppVoteRecord) obj).appLabel;
                case 14:
                    DialogBuilder dialogBuilder4 = (DialogBuilder) obj;
                    Context context2 = dialogBuilder4.context;
                    DialogUtils.setMessage(dialogBuilder4, DialogText.titleWithMessage(context2, R.string.anycons_voting_title, dialogBuilder4, R.string.select_anycons_pack_prompt_dialog_description), 6);
                    DialogUtils.setTitleAndOptions(dialogBuilder4, context2.getText(R.string.button_i_understand), null, false, false, null, 62);
                    return Unit.INSTANCE;
                case 16:
                    DialogBuilder dialogBuilder6 = (DialogBuilder) obj;
                    // Tag and cancelable flag go on the builder before the message and its single
                    // option are added.
                    dialogBuilder6.tag = "confirm_individual_vote";
                    dialogBuilder6.cancelable = true;
                    Context context4 = dialogBuilder6.context;
                    DialogUtils.setMessage(dialogBuilder6, DialogText.titleWithMessage(context4, R.string.too_many_votes_dialog_title, dialogBuilder6, R.string.too_many_votes_dialog_description), 6);
                    DialogUtils.setTitleAndOptions(dialogBuilder6, context4.getText(R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                case 17:
                    return ((AppVoteRecord) obj).appLabel;
                case 18:
                    DialogBuilder dialogBuilder7 = (DialogBuilder) obj;
                    dialogBuilder7.tag = "confirm_vote";
                    dialogBuilder7.cancelable = true;
                    Context context5 = dialogBuilder7.context;
                    DialogUtils.setMessage(dialogBuilder7, DialogText.titleWithMessage(context5, R.string.already_voted_title, dialogBuilder7, R.string.voting_screen_info_one_vote), 6);
                    DialogUtils.setTitleAndOptions(dialogBuilder7, context5.getText(R.string.button_i_understand), null, false, false, null, 62);
                    return Unit.INSTANCE;
                case 20: {
                    // Returns only rows whose flags have neither bit of mask 768 set (0x100 and
                    // 0x200); columns are read by position, in the order the SELECT lists them.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("\n        SELECT package_name, class_name, flags, version_code, last_updated_date, user, install_date\n        FROM App\n        WHERE flags & 768 = 0\n        ");
                    try {
                        ArrayList<AppUpdateInfo> list = new ArrayList<>();
                        while (statement.step()) {
                            String packageName = statement.getText(0);
                            String className = statement.getText(1);
                            int flags = (int) statement.getLong(2);
                            long versionCode = statement.getLong(3);
                            long lastUpdatedDate = statement.getLong(4);
                            long user = statement.getLong(5);
                            long installDate = statement.getLong(6);
                            AppUpdateInfo info = new AppUpdateInfo();
                            info.packageName = packageName;
                            info.className = className;
                            info.user = user;
                            info.flags = flags;
                            info.versionCode = versionCode;
                            info.lastUpdatedDate = lastUpdatedDate;
                            info.installDate = installDate;
                            list.add(info);
                        }
                        // An empty table gives a zero-length array; otherwise the list is copied
                        // into a new array of exactly its size.
                        return list.toArray(new AppUpdateInfo[0]);
                    } finally {
                        statement.close();
                    }
                }
                case 22: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM App");
                    try {
                        // Column positions are looked up by name once, before stepping, so the
                        // loop does not depend on the column order SELECT * returns.
                        int idColumn = StatementColumns.indexOf(statement, "id");
                        int packageNameColumn = StatementColumns.indexOf(statement, "package_name");
                        int classNameColumn = StatementColumns.indexOf(statement, "class_name");
                        int userColumn = StatementColumns.indexOf(statement, "user");
                        int flagsColumn = StatementColumns.indexOf(statement, "flags");
                        int versionCodeColumn = StatementColumns.indexOf(statement, "version_code");
                        int installDateColumn = StatementColumns.indexOf(statement, "install_date");
                        int addedToDbDateColumn = StatementColumns.indexOf(statement, "added_to_db_date");
                        int lastUpdatedDateColumn = StatementColumns.indexOf(statement, "last_updated_date");
                        int usageColumn = StatementColumns.indexOf(statement, "usage");
                        int categoriesColumn = StatementColumns.indexOf(statement, "categories");
                        int customIconIdColumn = StatementColumns.indexOf(statement, "custom_icon_id");
                        int iconColumn = StatementColumns.indexOf(statement, "icon");
                        int labelColumn = StatementColumns.indexOf(statement, "label");
                        int normalizedLabelColumn = StatementColumns.indexOf(statement, "normalized_label");
                        int sectionLabelColumn = StatementColumns.indexOf(statement, "section_label");
                        int storeCategoryColumn = StatementColumns.indexOf(statement, "store_cat");
                        int rankColumn = StatementColumns.indexOf(statement, "rank");
                        int iconColorColumn = StatementColumns.indexOf(statement, "icon_color");
                        ArrayList<AppEntity> list = new ArrayList<>();
                        while (statement.step()) {
                            int id = (int) statement.getLong(idColumn);
                            String packageName = statement.getText(packageNameColumn);
                            String className = statement.getText(classNameColumn);
                            long user = statement.getLong(userColumn);
                            int flags = (int) statement.getLong(flagsColumn);
                            long versionCode = statement.getLong(versionCodeColumn);
                            long installDate = statement.getLong(installDateColumn);
                            long addedToDbDate = statement.getLong(addedToDbDateColumn);
                            long lastUpdatedDate = statement.getLong(lastUpdatedDateColumn);
                            int usage = (int) statement.getLong(usageColumn);
                            long categories = statement.getLong(categoriesColumn);
                            // SQLite's getLong reads an SQL NULL as 0, so isNull is checked first
                            // to keep a missing custom icon as null rather than id 0.
                            Long customIconId = statement.isNull(customIconIdColumn) ? null
                                    : Long.valueOf(statement.getLong(customIconIdColumn));
                            byte[] icon = statement.getBlob(iconColumn);
                            AppEntity entity = new AppEntity(id, packageName, className, user, flags, versionCode, installDate,
                                    addedToDbDate, lastUpdatedDate, usage, categories, customIconId, icon);
                            // These fields are not constructor arguments, so they are filled after
                            // the entity is built.
                            entity.label = statement.getText(labelColumn);
                            String normalizedLabelText = statement.getText(normalizedLabelColumn);
                            entity.normalizedLabel = LabelConverter.fromString(normalizedLabelText);
                            entity.sectionLabel = statement.getText(sectionLabelColumn);
                            entity.storeCategory = (int) statement.getLong(storeCategoryColumn);
                            entity.rank = (int) statement.getLong(rankColumn);
                            entity.iconColor = (int) statement.getLong(iconColorColumn);
                            list.add(entity);
                        }
                        return list.toArray(new AppEntity[0]);
                    } finally {
                        statement.close();
                    }
                }
                case 23: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM App");
                    try {
                        // A DELETE produces no rows, so one step runs it to completion.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 24:
                    DialogBuilder dialogBuilder8 = (DialogBuilder) obj;
                    Context context6 = dialogBuilder8.context;
                    DialogUtils.setMessage(dialogBuilder8, DialogText.titleWithMessage(context6, R.string.error_unknown, dialogBuilder8, R.string.invalid_app_link), 6);
                    DialogUtils.setTitleAndOptions(dialogBuilder8, context6.getText(R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                case 25: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("\n        SELECT * FROM AppUseId\n        ");
                    // Declared outside the try so the list can be returned after the finally has
                    // closed the statement.
                    ArrayList<AppUseId> list;
                    try {
                        int internalIdColumn = StatementColumns.indexOf(statement, "internal_id");
                        int packageNameColumn = StatementColumns.indexOf(statement, "package_name");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            long internalId = statement.getLong(internalIdColumn);
                            String packageName = statement.getText(packageNameColumn);
                            list.add(new AppUseId(packageName, internalId));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 26: {
                    // Removes every id that no AppUseSession row refers to through app_id.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("\n        DELETE FROM AppUseId\n        WHERE internal_id NOT IN (SELECT app_id FROM AppUseSession)\n        ");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 27:
                    AnimationTarget animationTarget4 = (AnimationTarget) obj;
                    // A different preset from cases 8 to 10: 0.15, 5 and 650.
                    animationTarget4.configure(0.15f, 5, 650);
                    return Unit.INSTANCE;
                case 28: {
                    ArcadeGame game = (ArcadeGame) obj;
                    SharedPreferences sharedPreferences = game.prefs;
                    GameScope scope = game.scope;
                    GameState gameState = game.state;
                    Context gameContext = game.context;
                    // Round end runs in order: animation and haptic effect, the GameTask launch,
                    // then removal of the overlay and detaching from the listeners before the
                    // result is worked out.
                    ArcadeGame.animate(game, 5, 0.0F, 6);
                    HapticFeedback effects = game.effects;
                    EffectAction effectAction = new EffectAction(2);
                    HapticEffect effect = ((HapticEffects) effects).effect(3, effectAction);
                    HomeActivity activity = game.activity;
                    ViewGroup contentRoot = activity.contentRoot;
                    effect.play(contentRoot);
                    LaunchDefaults.launch$default(scope, null, null, new GameTask(game, null, 8), 3, null);
                    activity.contentRoot.removeView(game.overlay);
                    gameState.listener.detach(game);
                    activity.homeViews.sectionFastScroller.detach(game);
                    // The stored best is read before any write, so the comparison is against the
                    // previous best; with no stored value it is 0.
                    int arcadeGameHighScore = sharedPreferences.getInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", 0);
                    int i2 = gameState.score;
                    // Only a strictly higher score counts: a score equal to the best leaves z
                    // false and the stored value unchanged.
                    if (i2 > arcadeGameHighScore) {
                        z = true;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("score", i2);
                    // The score is logged whether or not it is a new best.
                    AnalyticsLogger.logEvent("arcade_game_played", bundle);
                    if (z) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", i2);
                        // apply writes asynchronously, so the result launch below does not wait
                        // for the disk.
                        editor.apply();
                    }
                    // A score of 9 or less adds the not-unlocked text; a score of 10 or more
                    // leaves string null.
                    String string = i2 <= 9 ? gameContext.getString(R.string.arcade_game_dialog_widget_stack_not_unlocked_text) : null;
                    // Example: with a best of 10, a score of 12 sets z and gives the
                    // new-high-score text with 12; a score of 7 gives formatScore(7) joined by
                    // concatenation_space with the no-new-high-score text naming 10.
                    String formatScore = z ? gameContext.getString(R.string.arcade_game_dialog_new_high_score_text, Integer.valueOf(i2)) : ErrorLogger.joinStrings(gameContext, R.string.concatenation_space, 0, 0, ArcadeGame.formatScore(i2), gameContext.getString(R.string.arcade_game_dialog_no_new_high_score_text, Integer.valueOf(arcadeGameHighScore)), 6);
                    String message = string != null
                            ? ErrorLogger.joinStrings(gameContext, R.string.concatenation_double_newline, 0, 0, formatScore, string, 6) : formatScore;
                    // The result task receives the new-best flag, the score and the finished
                    // message, and runs in the game's scope.
                    LaunchDefaults.launch$default(scope, null, null, new ShowResultTask(z, game, i2, message, null), 3, null);
                    return Unit.INSTANCE;
                }
                default: {
                    // Every id without its own case ends here, so its argument must be an
                    // ArcadeGame or the cast throws.
                    ArcadeGame game2 = (ArcadeGame) obj;
                    HapticEffect destructionEffect = game2.destructionEffect;
                    destructionEffect.play(game2.activity.contentRoot);
                    GameState gameState2 = game2.state;
                    // Plays the destruction effect on the content root, then animates with the
                    // ratio of hits to attempts from the game state.
                    ArcadeGame.animate(game2, 4, gameState2.hits / gameState2.attempts, 4);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves invoke exactly as thrown; rethrow never
            // returns, and the throw keyword only tells the compiler that this path ends.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time and T is inferred as an unchecked type at the call,
        // so the original throwable propagates without wrapping and without a throws clause.
        throw (T) thrown;
    }
}
