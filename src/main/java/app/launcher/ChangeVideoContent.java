package app.launcher;

import android.view.View;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The content of a changelog entry's video sheet (dialog_sheet_video, built by SwitchLambda 2 for
 * EntryListTask's rows): a click on the video opens its link, and the video plays with the YouTube
 * logo. Moved word for word from ViewAction case 3; owner is the IconPackLoader's BreakerLogger,
 * target the entry's video kind, extra2 its URL and extra the learn-more PreviewBinder.
 */
public final class ChangeVideoContent implements Function2 {
    public final int caseIndex;
    public final Object owner;
    public final Object target;
    public final Object extra;
    public final Object extra2;

    @Override
    public final Object invoke(Object preferenceScreen, Object view) {
        switch (this.caseIndex) {
                default:
                case 3: {
                    DialogBuilder glanceHolder = (DialogBuilder) preferenceScreen;
                    View view4 = (View) view;

                    view4.setOnClickListener(new UrlClickListener(glanceHolder, (String) this.extra2, (PreviewBinder) this.extra, view4, 2));

                    CoroutineScope scope = glanceHolder.scope;
                    Integer redColor= Integer.valueOf(R.drawable.logo_youtube_color);
                    PriceInfo priceInfo = (PriceInfo) this.target;
                    BreakerLogger breakerLogger = (BreakerLogger) this.owner;
                    new ImageBinding(glanceHolder, view4, scope, priceInfo, true, redColor, breakerLogger.primary, breakerLogger.secondary, breakerLogger.tertiary, breakerLogger.quaternary, breakerLogger.quinary);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /** The parameter order puts extra2 before extra, as ViewAction's; caseIndex is always 3. */
    public ChangeVideoContent(Object owner, Object target, Object extra2, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.target = target;
        this.extra2 = extra2;
        this.extra = extra;
    }
}
