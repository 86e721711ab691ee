/*
 * Builds the rows of the credits list and starts the screen's coroutine work. The constructor
 * hands the CREDITS destination to the superclass, then binds the view model, row factory and a
 * scope made from the given Haptics. addEntries turns one titled list of strings into a header and
 * one row per string. It reads the screen's filter colour, running row counter and scope on every
 * row. attachScope lets the superclass attach first, then launches a coroutine on scopeJob.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;

public final class CreditsScreen extends CreditsListBuilder {
    public static final CreditsCompanion Companion = new CreditsCompanion();
    public ThemeColors filter;
    public int rowIndex;
    public final RemoteConfigStore viewModel;
    public final RowFactory rowFactory;
    public final HapticEffect scope;

    public CreditsScreen(NodeDependencies screenContext, RemoteConfigStore viewModel, RowFactory rowFactory, Haptics scopeFactory) {
        super(screenContext, Destination.CREDITS, null, 24);
        this.viewModel = viewModel;
        this.rowFactory = rowFactory;
        this.scope = ((Haptics) scopeFactory).pattern(1, new ActionDispatcher3(25));
        // scope is assigned on the line above so that bindSources receives the built value rather
        // than null.
        bindSources(viewModel, rowFactory, this.scope);
    }

    public static final void addEntries(CreditsScreen screen, ArrayList result, int titleId, List entries) {
        kotlin.Pair pair;
        // An empty list adds nothing, not even the section header.
        if (!entries.isEmpty()) {
            String string = screen.context.getString(titleId);
            result.add(new HeaderEntry(new CategoryItem(0, string, 0L, 0, 29)));
            Iterator iterator = entries.iterator();
            while (true) {
                Iterator entryIterator = iterator;
                if (!entryIterator.hasNext()) break;
                Object data = entryIterator.next();
                String entryString = (String) data;
                // Each entry is "text" or "text;data"
                int index = LaunchDefaults.indexOf$default(entryString, ';', 0, false, 6, null);
                // Only the first ';' splits: "Name;a;b" gives text "Name" and data "a;b", while
                // "Name" alone gives data null.
                if (index == -1) {
                    pair = new kotlin.Pair(entryString, null);
                } else {
                    String substring = entryString.substring(0, index);
                    String substring2 = entryString.substring(index + 1);
                    pair = new kotlin.Pair(substring, substring2);
                }
                String text = (String) pair.getFirst();
                String data2 = (String) pair.getSecond();
                RowFactory rowFactory2 = screen.rowFactory;
                ThemeColors color = screen.filter;
                // rowIndex is post-incremented on the screen itself, so numbering runs on across
                // sections instead of restarting at 0 for each call.
                int idx = screen.rowIndex++;
                result.add(RowFactory.create$default(rowFactory2, text, color, idx, null, data2, screen.scope, 8));
                iterator = entryIterator;
            }
        }
    }

    @Override
    public final void attachScope() {
        // The superclass attach runs first, before the launch that uses scopeJob.
        super.attachScope();
        CoroutineScopeImpl impl = this.scopeJob;
        CoroutineScopeImpl coroutine = impl == null ? null : impl;
        LaunchDefaults.launch$default(coroutine, null, null, new OnboardingCoroutine(this, null, 23), 3, null);
    }
}
