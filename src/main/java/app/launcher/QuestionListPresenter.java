package app.launcher;

import android.content.SharedPreferences;

/**
 * Built only by the app's Koin definitions (ProviderFactory case 27): keeps the dependencies they
 * resolve for it.
 */
public final class QuestionListPresenter {
    public final BreakerHost breakerHost;
    public final SharedPreferences sharedPreferences;
    public final QuestionListSetter questionListSetter;

    public QuestionListPresenter(BreakerHost breakerHost, SharedPreferences sharedPreferences, QuestionListSetter questionListSetter) {
        this.breakerHost = breakerHost;
        this.sharedPreferences = sharedPreferences;
        this.questionListSetter = questionListSetter;
    }
}
