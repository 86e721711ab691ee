/*
 * Gathers many unrelated two-argument callbacks into one Function2, chosen by kind. Most kinds
 * launch a coroutine on the scope of the captured argument, and some run a step directly. Kinds 5
 * and 6 are text searches that return the position and length of a match, or null. Kind 14 returns
 * the profile lookup's result, and every other kind returns Unit. The captured argument and the
 * two call arguments must have the types the chosen kind casts them to; a mismatch surfaces as
 * ClassCastException at call time.
 */
package app.launcher;

import android.app.Activity;
import android.os.UserHandle;
import android.view.View;

import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.usage.survey.UsageSurveyState;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The kinds of the shrinker-merged ViewActionLambda that no live caller constructs (its callers
 * build kinds 0, 7, 9 and 17; 2 is built only by SignedFormatStructure, which nothing builds); each
 * kind fixes how argument, v and v1 are cast.
 */
public final class ViewActionLambdaOrphans implements Function2 {
    /**
     * Selects the switch case; any value without its own case runs the weather refresh.
     */
    public final int kind;
    public final Object argument;

    @Override
    public final Object invoke(Object v, Object v1) {
        kotlin.Pair result = null;
        switch (this.kind) {
            case 1: {
                SettingsHolder holder = (SettingsHolder) this.argument;
                SheetBase sheet = (PurchaseSheet) v;
                // Launches suspend action 9 on the purchase sheet's scope and returns at once,
                // carrying the holder into the coroutine.
                LaunchDefaults.launch$default(sheet.scope, null, null, new SuspendActionLambda(holder, null, 9), 3, null);
                return Unit.INSTANCE;
            }
            case 2: {
                SignedFormatStructure group = (SignedFormatStructure) this.argument;
                // The new checked state is XORed with each binding's current value stored under
                // key v. Checked true flips every binding (true becomes false, false becomes
                // true), and checked false writes each value back unchanged. A missing key counts
                // as false.
                boolean checked = (Boolean) v1;
                for (FieldSign binding : (Set<FieldSign>) group.signFields) {
                    boolean current = kotlin.jvm.internal.Intrinsics.areEqual(binding.store.values.get(v), Boolean.TRUE);
                    binding.store.put(v, checked != current);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                SuspendLambda lambda = (SuspendLambda) this.argument;
                ItemHolder2 holder = (ItemHolder2) v;
                View view = (View) v1;
                // The view, the suspend function and the holder are handed to the coroutine, which
                // runs on the holder's scope.
                LaunchDefaults.launch$default(holder.scope, null, null, new ViewSuspendLambda(view, (Function3) lambda, holder, null), 3, null);
                return Unit.INSTANCE;
            }
            case 4: {
                CharSequence text = (CharSequence) this.argument;
                ItemHolder holder = (ItemHolder2) v;
                View view = (View) v1;
                // Same launch as kind 3, but it carries the captured text, using ViewSuspendLambda
                // kind 27.
                LaunchDefaults.launch$default(holder.scope, null, null, new ViewSuspendLambda(view, text, null, 27), 3, null);
                return Unit.INSTANCE;
            }
            case 5: {
                // Finds the first of the given strings that occurs at or after the start index
                List list = (List) this.argument;
                CharSequence charSequence = (CharSequence) v;
                int startIndex = (Integer) v1;
                kotlin.Pair match;
                search: {
                    // With a single candidate, the search is one indexOf call from startIndex, and
                    // the result pairs that index with the string.
                    if (list.size() == 1) {
                        String single = (String) CollectionsKt.first(list);
                        int index = LaunchDefaults.indexOf$default(charSequence, single, startIndex, false, 4, null);
                        if (index >= 0) {
                            match = new kotlin.Pair(Integer.valueOf(index), single);
                        } else {
                            match = null;
                        }
                    } else {
                        // With several candidates, a negative start is clamped to 0, and each
                        // position from there up to the range's last is tried in turn.
                        IndexProgression indices = new IndexRange(startIndex = startIndex < 0 ? 0 : startIndex,
                                charSequence.length(), 1);
                        boolean isString = charSequence instanceof String;
                        int step = indices.step;
                        int last = indices.last;
                        if (isString) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    // At each position the candidates are tried in list order, and
                                    // the first that matches wins, not the longest. For ["ab",
                                    // "abc"] in "xabc" from 0, position 0 fails and position 1
                                    // gives (1, "ab").
                                    Iterator iterator = list.iterator();
                                    Object candidate;
                                    String prefix;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        prefix = (String) candidate;
                                    } while (!prefix.regionMatches(0, (String) charSequence, startIndex, prefix.length()));
                                    String found = (String) candidate;
                                    if (found != null) {
                                        match = new kotlin.Pair(Integer.valueOf(startIndex), found);
                                        break search;
                                    }
                                    // Reaching last without a match ends the walk with no result;
                                    // an empty list matches nowhere.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                Iterator iterator = list.iterator();
                                Object candidate;
                                String prefix;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    prefix = (String) candidate;
                                } while (!StringsKt.regionMatchesImpl(prefix, 0, charSequence, startIndex, prefix.length(), false));
                                String found = (String) candidate;
                                if (found != null) {
                                    match = new kotlin.Pair(Integer.valueOf(startIndex), found);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // The matched string is replaced by its length, so (1, "ab") returns (1, 2); no
                // match returns null.
                if (match != null) {
                    Object position = match.getFirst();
                    Integer length = Integer.valueOf(((String) match.getSecond()).length());
                    result = new kotlin.Pair(position, length);
                }
                return result;
            }
            case 6: {
                char[] cArr = (char[]) this.argument;
                // Finds the first of the captured chars at or after index v1, case-sensitive. Each
                // match is one char long, so a hit at 4 returns (4, 1), and no hit returns null.
                int indexOfAny = StringsKt.indexOfAny((CharSequence) v, cArr, (Integer) v1, false);
                if (indexOfAny >= 0) {
                    result = new kotlin.Pair(Integer.valueOf(indexOfAny), Integer.valueOf(1));
                }
                return result;
            }
            case 8: {
                SurveyStepFifty step = (SurveyStepFifty) this.argument;
                // Launches suspend action 12 on the survey step's scope.
                LaunchDefaults.launch$default(step.scope, null, null, new SuspendActionLambda(step, null, 12), 3, null);
                return Unit.INSTANCE;
            }
            case 10: {
                Activity activity = (ThemesActivity) this.argument;
                ThemesActivity.Companion companion = ThemesActivity.Companion;
                // Closing the themes screen just finishes the activity.
                activity.finish();
                return Unit.INSTANCE;
            }
            case 11: {
                UsageBreakerSurveyPresenter presenter = (UsageBreakerSurveyPresenter) this.argument;
                // Launches suspend action 19 on the presenter's scope.
                LaunchDefaults.launch$default(presenter.scope, null, null, new SuspendActionLambda(presenter, null, 19), 3, null);
                return Unit.INSTANCE;
            }
            case 12: {
                UsageBreakerController controller = (UsageBreakerController) this.argument;
                AlertDialogHandle dialog = (AlertDialogHandle) v;
                View view = (View) v1;
                // The clicked view and the dialog are passed to the coroutine, which runs on the
                // controller's scope.
                LaunchDefaults.launch$default(controller.scope, null, null, new DialogActionLambda(controller, view, dialog, null, 2), 3, null);
                return Unit.INSTANCE;
            }
            case 13: {
                UsageSurveyState survey = (UsageSurveyState) this.argument;
                ColorUtils state = survey.state;
                // Showing the survey requires the ShowingSurvey state. In any other state an
                // IllegalStateException is reported rather than thrown, and the call still returns
                // Unit.
                if (!(state instanceof ShowingSurvey)) {
                    ErrorReporter errorReporter = survey.errorReporter;
                    IllegalStateException e = new IllegalStateException("Cannot show survey, state is not ShowingSurvey");
                    ((DefaultErrorReporter) errorReporter).report(null, e);
                } else {
                    LaunchDefaults.launch$default(survey.scope, null, null, new SurveyActionLambda(survey, state, null, 3), 3, null);
                }
                return Unit.INSTANCE;
            }
            case 14:
                // Returns the profile lookup's result for user handle v and profile kind v1,
                // instead of Unit.
                return UserProfileManager.resolveProfileType((UserProfileManager) this.argument, (UserHandle) v, (ProfileKind) v1);
            case 15: {
                PendingCallback callback = (PendingCallback) this.argument;
                int stability = WallpaperCollectionActivity.stability;
                // A null callback is allowed and simply skipped.
                if (callback != null) {
                    callback.run();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Kinds 0, 7, 9 and any number without its own case land here. Their argument must
                // therefore be a WeatherRefreshAction whose refresher is a WeatherRefresher.
                WeatherRefreshAction action = (WeatherRefreshAction) this.argument;
                ((WeatherRefresher) action.refresher).refresh();
                return Unit.INSTANCE;
            }
        }
    }

    public ViewActionLambdaOrphans(int i, Object obj) {
        this.kind = i;
        this.argument = obj;
    }

    /**
     * Fixes kind 3. The function must in fact be a SuspendLambda, or the cast fails here rather
     * than at invoke.
     */
    public ViewActionLambdaOrphans(Function3 suspendFunction3) {
        this.kind = 3;
        this.argument = (SuspendLambda) suspendFunction3;
    }
}
