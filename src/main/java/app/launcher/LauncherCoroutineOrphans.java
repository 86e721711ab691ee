/*
 * Runs one of several small coroutine bodies, picked by label, against a receiver whose type
 * depends on that label. invoke casts its arguments and calls create, which builds a new
 * LauncherCoroutine carrying the same receiver and label, then runs that coroutine's invokeSuspend
 * with Unit. The bodies are in this class's invokeSuspend. Each body first rethrows a failed
 * resume value, then casts receiver and does its work: filtering slots, searching labels, querying
 * Sesame, hashing a string, releasing a resource or reading a width. Any throwable leaves
 * unchanged through rethrow.
 */
package app.launcher;

import androidx.room.util.DBUtil;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.database.SQLException;
import android.widget.ImageView;

import dralalio.launcher.niagarald.NiagaraDaemon;
import dralalio.launcher.util.exception.VeException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

/**
 * The labels of the shrinker-merged LauncherCoroutine that no caller constructs (its callers build
 * 0, 3 and 14), moved word for word; label picks the block and the type receiver is cast to.
 */
public final class LauncherCoroutineOrphans extends ActionContext implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in all three switches and is fixed at construction; it must agree with
     * the runtime type of receiver, or the casts in create and invokeSuspend throw
     * ClassCastException.
     */
    public final int label;
    /**
     * The object each body works on, for example a ReminderRepository for labels 4 and 6, a String
     * for 12 and a WallpaperManager for 16.
     */
    public final Object receiver;

    public LauncherCoroutineOrphans(Object obj, Continuation continuation, int i) {
        // Arity 2 matches the Function2 this class implements.
        super(2, continuation);
        this.label = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing except label 11, which casts the first argument to
        // DialogBuilder instead of CoroutineScope; create ignores that argument, so the cast only
        // checks its type.
        switch (this.label) {
            case 1:
                return ((LauncherCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((LauncherCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((LauncherCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((LauncherCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((LauncherCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((LauncherCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((LauncherCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((LauncherCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((LauncherCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((LauncherCoroutine) create((Continuation) obj2, (DialogBuilder) obj)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((LauncherCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((LauncherCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((LauncherCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((LauncherCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LauncherCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Each call makes a fresh LauncherCoroutine, so every invocation starts from its own
        // state. Any label not listed falls to the default branch, which builds label 17 with a
        // LauncherActions receiver.
        switch (this.label) {
            case 1:
                return new LauncherCoroutine((AppDrawerController) this.receiver, continuation, 1);
            case 4:
                return new LauncherCoroutine((ReminderRepository) this.receiver, continuation, 4);
            case 5:
                return new LauncherCoroutine((ListenerHolder) this.receiver, continuation, 5);
            case 6:
                return new LauncherCoroutine((ReminderRepository) this.receiver, continuation, 6);
            case 7:
                return new LauncherCoroutine((CoroutineScopeHolder) this.receiver, continuation, 7);
            case 8:
                return new LauncherCoroutine((CategoryRequest) this.receiver, continuation, 8);
            case 9:
                return new LauncherCoroutine((RequestHolder) this.receiver, continuation, 9);
            case 10:
                return new LauncherCoroutine((ProOfferSource) this.receiver, continuation, 10);
            case 11:
                return new LauncherCoroutine((SurveyStepTwentyOne) this.receiver, continuation, 11);
            case 12:
                return new LauncherCoroutine((String) this.receiver, continuation, 12);
            case 13:
                return new LauncherCoroutine((ResourceHolder) this.receiver, continuation, 13);
            case 15:
                return new LauncherCoroutine((ExpandedWallpaperHolder) this.receiver, continuation, 15);
            case 16:
                return new LauncherCoroutine((WallpaperManager) this.receiver, continuation, 16);
            default:
                return new LauncherCoroutine((LauncherActions) this.receiver, continuation, 17);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // obj is the resume value. None of the bodies suspend, so each returns its value directly
        // instead of a suspension marker.
        try {
            // Only label 9 assigns this; it stays null when Sesame is unusable or no shortcut
            // matches.
            Slotted result = null;
            switch (this.label) {
                case 1:
                    ResultKt.throwOnFailure(obj);
                    // Label 1 wraps the drawer controller's context in a ContextHelper.
                    return new ContextHelper(((AppDrawerController) this.receiver).context);
                case 4:
                    {
                        ResultKt.throwOnFailure(obj);
                        ReminderRepository reminderRepository = (ReminderRepository) this.receiver;
                        // The repository's target is read as a CheckHolder and then as the
                        // LauncherModel whose slots and items are checked.
                        LauncherModel launcherModel2 = (LauncherModel) ((CheckHolder) reminderRepository.target);
                        ArrayList nonSpecialSlots = launcherModel2.getNonSpecialSlots();
                        // Filters the non-special slots in place, keeping only those the
                        // TaskRunner(23) predicate accepts.
                        CollectionsKt.retainAll(nonSpecialSlots, new TaskRunner(23));
                        // plus builds a new list, the filtered slots followed by the model's
                        // items; an object present in both is checked twice.
                        ArrayList intersectWith = (ArrayList) CollectionsKt.plus(nonSpecialSlots, launcherModel2.getItems());
                        ArrayList arrayList = new ArrayList<>();
                        int size = intersectWith.size();
                        int index = 0;
                        while (index < size) {
                            Object item = intersectWith.get(index);
                            index++;
                            Slotted slotted2 = (Slotted) item;
                            Boolean ready;
                            // A SQLException is logged and treated as an unknown readiness instead
                            // of ending the whole scan.
                            try {
                                ready = ((ItemRegistry) reminderRepository.source).isReady(slotted2, null);
                            } catch (SQLException e2) {
                                ErrorLogger.log(e2);
                                ready = null;
                            }
                            // Keeps only items known to be not ready: true and null are both
                            // skipped. Example: A true, B false, C failing with SQLException gives
                            // [B].
                            if (ready != null ? !ready.booleanValue() : false) {
                                arrayList.add(item);
                            }
                        }
                        return arrayList;
                    }
                case 5:
                    ResultKt.throwOnFailure(obj);
                    // Label 5 returns whatever Checks.validate reports for the holder.
                    return Checks.validate((ListenerHolder) this.receiver);
                case 6:
                    {
                        ResultKt.throwOnFailure(obj);
                        ReminderRepository reminderRepository2 = (ReminderRepository) this.receiver;
                        // The repository's fields serve as inputs here: label holds the wallpaper
                        // API, target the raw query, source the search source and previous the
                        // last result.
                        WallpaperApi wallpaperApi = (WallpaperApi) reminderRepository2.label;
                        String query = (String) reminderRepository2.target;
                        String str = ((WallpaperBridge) wallpaperApi).lookupLabel(query, false);
                        // A null lookup becomes empty, which leads to the empty, non-partial
                        // result below.
                        if (str == null) {
                            str = "";
                        }
                        SearchSource searchSource = (SearchSource) reminderRepository2.source;
                        SearchResult previousResult = (SearchResult) reminderRepository2.previous;
                        int length = str.length();
                        List list = CollectionsKt.emptyList();
                        SearchResult searchResult;
                        // Three paths by query length: empty gives no results, one character gives
                        // a letter match, and longer queries run a tolerant word match.
                        if (length == 0) {
                            searchResult = new SearchResult(str, list, false);
                        } else if (str.length() == 1) {
                            // A single letter: every entry that matches it, sorted.
                            char firstChar = TextChars.firstChar(str);
                            // A fresh set per search, handed to LetterMatcher together with the
                            // letter.
                            LinkedHashSet checkPredicate = new LinkedHashSet<>();
                            Object source = searchSource.source;
                            FilterStep filterStep = new FilterStep(1, source);
                            ActionDispatcher3Orphans dispatcher = new ActionDispatcher3Orphans(28);
                            int mode = SequenceDefaults.mode;
                            FilteredSequence matches = Iterables.filter(new MappedSequence(filterStep, dispatcher),
                                    new LetterMatcher(firstChar, checkPredicate));
                            ResultComparator comparator = new ResultComparator(6, str);
                            ArrayList sorted = Iterables.toArrayList(matches);
                            CollectionsKt.sortWith(sorted, comparator);
                            // Copies the sorted matches out: no matches leaves the empty list, one
                            // match becomes a singleton list, more become a new ArrayList in the
                            // same order.
                            Iterator iterator = sorted.iterator();
                            if (iterator.hasNext()) {
                                Object first = iterator.next();
                                if (!iterator.hasNext()) {
                                    list = Collections.singletonList(first);
                                } else {
                                    ArrayList copy = new ArrayList<>();
                                    list = copy;
                                    copy.add(first);
                                    while (iterator.hasNext()) {
                                        copy.add(iterator.next());
                                    }
                                }
                            }
                            // The partial flag is false here, so a later query cannot narrow from
                            // a one-letter result and takes the full search instead.
                            searchResult = new SearchResult(str, list, false);
                        } else {
                            // Tolerance tier: 0 up to 3 chars, 1 up to 8, else 2.
                            int length1 = str.length();
                            // Starts at 2, the tier for a previous query longer than 8 characters;
                            // the checks below lower it for shorter ones.
                            int previousTier = 2;
                            int tier;
                            // Example: "cat" gives tier 0, "weather" (7) gives 1 and "forecasting"
                            // (11) gives 2.
                            if (length1 <= 3) {
                                tier = 0;
                            } else if (str.length() <= 8) {
                                tier = 1;
                            } else {
                                tier = 2;
                            }
                            ArrayList arrayList2 = new ArrayList<>();
                            // The query's words are split once and reused for every matchWord call
                            // in both the narrowing and the full search.
                            ArrayList splitWords = DateRangeUtil.splitWords(str);
                            // Narrowing needs a previous result that was partial and whose query
                            // passes MatchUtils.matchesPrefix against the new one; otherwise
                            // control drops to the full search.
                            if (previousResult != null) {
                                List previousResults = previousResult.results;
                                String previousQuery = previousResult.previousQuery;
                                if (previousResult.previousPartial
                                        && MatchUtils.matchesPrefix(str, previousQuery, false)) {
                                    if (previousQuery.length() <= 3) {
                                        previousTier = 0;
                                    } else if (previousQuery.length() <= 8) {
                                        previousTier = 1;
                                    }
                                    // Narrow the previous results instead of searching everything again.
                                    if (tier <= previousTier) {
                                        ArrayList arrayList3 = new ArrayList<>(previousResults.size());
                                        for (WeatherForecast forecast : (List<WeatherForecast>) previousResults) {
                                            // Each integer from the cover's value provider is
                                            // tried in turn as matchWord's third argument; the
                                            // first that matches adds the forecast once and breaks
                                            // to the next forecast.
                                            for (Number number : (List<Number>) forecast.cover.valueProvider.getValue()) {
                                                int intValue = number.intValue();
                                                String text = forecast.cover.text;
                                                arrayList2.clear();
                                                int codePointAt;
                                                // Walks the cover text by code point, so a character
                                                // outside the basic plane becomes one CodePoint
                                                // rather than two halves; the shared list is cleared
                                                // before each attempt.
                                                for (int offset = 0; offset < text.length(); offset += Character.charCount(codePointAt)) {
                                                    codePointAt = Character.codePointAt(text, offset);
                                                    arrayList2.add(new CodePoint(codePointAt));
                                                }
                                                WordMatch matchWord = Equality.matchWord(splitWords, arrayList2, intValue, tier);
                                                if (matchWord != null) {
                                                    arrayList3.add(new WordMatchComparable(forecast, matchWord, str));
                                                    break;
                                                }
                                            }
                                        }
                                        // Sorts by WordMatchComparable's own ordering, then keeps
                                        // only the labels in that order.
                                        CollectionsKt.sort(arrayList3);
                                        // For a collection this returns its size, so the capacity
                                        // equals the match count and nothing is cut to 10.
                                        int limitSize = CollectionsKt.collectionSizeOrDefault(arrayList3, 10);
                                        ArrayList arrayList4 = new ArrayList<>(limitSize);
                                        int size1 = arrayList3.size();
                                        int index1 = 0;
                                        while (index1 < size1) {
                                            Object match = arrayList3.get(index1);
                                            index1++;
                                            arrayList4.add(((WordMatchComparable) match).label);
                                        }
                                        // Flagged partial, so the next longer query can narrow
                                        // this result again.
                                        return new SearchResult(str, arrayList4, true);
                                    }
                                }
                            }
                            // Holds the keys already matched so two entries with the same key give
                            // one result; a key is added only when its entry matches.
                            Set checkPredicate2 = new LinkedHashSet<>();
                            Object source2 = searchSource.source;
                            FilterStep filterStep2 = new FilterStep(1, source2);
                            ActionDispatcher3Orphans dispatcher2 = new ActionDispatcher3Orphans(28);
                            int mode2 = SequenceDefaults.mode;
                            // The whole source sequence is built into a list before matching.
                            List list3 = Iterables.toList(new MappedSequence(filterStep2, dispatcher2));
                            int size = list3.size();
                            ArrayList arrayList5 = new ArrayList<>(size);
                            for (WeatherForecast forecast : (List<WeatherForecast>) list3) {
                                CoverArt cover = forecast.cover;
                                String key = forecast.key;
                                for (Number number : (List<Number>) cover.valueProvider.getValue()) {
                                    int intValue = number.intValue();
                                    String text = forecast.cover.text;
                                    arrayList2.clear();
                                    int codePointAt;
                                    for (int offset = 0; offset < text.length(); offset += Character.charCount(codePointAt)) {
                                        codePointAt = Character.codePointAt(text, offset);
                                        arrayList2.add(new CodePoint(codePointAt));
                                    }
                                    WordMatch matchWord = Equality.matchWord(splitWords, arrayList2, intValue, tier);
                                    if (matchWord != null && !checkPredicate2.contains(key)) {
                                        checkPredicate2.add(key);
                                        arrayList5.add(new WordMatchComparable(forecast, matchWord, str));
                                        break;
                                    }
                                }
                            }
                            // Same sort and label extraction as the narrowing path.
                            CollectionsKt.sort(arrayList5);
                            int limitSize2 = CollectionsKt.collectionSizeOrDefault(arrayList5, 10);
                            ArrayList arrayList6 = new ArrayList<>(limitSize2);
                            int size2 = arrayList5.size();
                            int index2 = 0;
                            while (index2 < size2) {
                                Object match = arrayList5.get(index2);
                                index2++;
                                arrayList6.add(((WordMatchComparable) match).label);
                            }
                            // Also flagged partial, so it can serve as the base for narrowing.
                            searchResult = new SearchResult(str, arrayList6, true);
                        }
                        return searchResult;
                    }
                case 7:
                    ResultKt.throwOnFailure(obj);
                    ((ProPresenter) ((CoroutineScopeHolder) this.receiver).refreshTarget).refresh();
                    return Unit.INSTANCE;
                case 8:
                    {
                        ResultKt.throwOnFailure(obj);
                        CategoryRequest categoryRequest = (CategoryRequest) this.receiver;
                        // Label 8 resolves the item's category together with the activity's
                        // package name.
                        return categoryRequest.resolver.lookup(categoryRequest.item.category, categoryRequest.activity.packageName);
                    }
                case 9:
                    {
                        ResultKt.throwOnFailure(obj);
                        RequestHolder requestHolder = (RequestHolder) this.receiver;
                        StateProvider stateProvider = requestHolder.stateProvider;
                        String str3 = requestHolder.request.query;
                        SearchResults searchResults;
                        // Sesame is queried only when the integration reports itself usable;
                        // otherwise there are no results and null is returned.
                        if (!((SesameIntegration) stateProvider).isUsable()) {
                            searchResults = null;
                        } else {
                            searchResults = SesameFrontend.search(str3, 0, 0, true, null, 0);
                        }
                        if (searchResults != null) {
                            // Scans the quick-search results for the first shortcut whose
                            // component name equals the requested activity's; if none does, the
                            // loop returns null.
                            Iterator<SesameShortcut> it8 = searchResults.quickSearchResults.iterator();
                            SesameShortcut sesameShortcut;
                            do {
                                if (!it8.hasNext()) {
                                    return result;
                                }
                                sesameShortcut = it8.next();
                            } while (!Intrinsics.areEqual(requestHolder.info.activity.componentName,
                                    sesameShortcut.componentName));
                            // Converts the first matching shortcut into the launcher's own item.
                            result = ((SesameIntegration) requestHolder.stateProvider).getShortcutItem(sesameShortcut);
                        }
                        return result;
                    }
                case 10:
                    {
                        ResultKt.throwOnFailure(obj);
                        SpannableGrid spannableGrid = (SpannableGrid) ((ProOfferSource) this.receiver).source;
                        // Label 10 fetches offers through the grid's preferences object, read as a
                        // LauncherAppsWrapper.
                        return ((LauncherAppsWrapper) spannableGrid.preferences).fetchOffers();
                    }
                case 12:
                    ResultKt.throwOnFailure(obj);
                    // UTF-8 is named explicitly so the hash of a given string does not depend on
                    // the platform's default charset.
                    return ObjectUtils.hashBytes(((String) this.receiver).getBytes(Charsets.UTF_8));
                case 13:
                    {
                        ResultKt.throwOnFailure(obj);
                        ResourceHolder resourceHolder = (ResourceHolder) this.receiver;
                        Resource resource = resourceHolder.resource;
                        // Releases a held resource only if one exists, then clears the field so
                        // running again finds null and does nothing.
                        if (resource != null) {
                            resource.release();
                        }
                        resourceHolder.resource = null;
                        return Unit.INSTANCE;
                    }
                case 15:
                    ResultKt.throwOnFailure(obj);
                    ((ExpandedWallpaperHolder) this.receiver).titleView.setVisibility(0);
                    return Unit.INSTANCE;
                case 16:
                    ResultKt.throwOnFailure(obj);
                    // Boxes the desired width computed from the wallpaper manager.
                    return new Integer(DelayUtil.desiredWidth((WallpaperManager) this.receiver));
                default:
                    ResultKt.throwOnFailure(obj);
                    // Labels 17 and any not listed above call the actions' first function and
                    // return its result.
                    return ((LauncherActions) this.receiver).first.invoke();
            }
        } catch (Throwable thrown) {
            // The throw is reached only in form: rethrow throws the original throwable itself,
            // checked or not, without wrapping it.
            throw rethrow(thrown);
        }
    }

    // Lets a checked exception leave a method that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler accepts throwing T while the
        // runtime throws the real object; the RuntimeException return type lets callers write
        // throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
