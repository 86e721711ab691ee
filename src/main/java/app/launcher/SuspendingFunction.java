package app.launcher;

import android.content.Context;

/**
 * Built only by the app's Koin definitions (ProviderFactory3 case 7): keeps the dependencies they
 * resolve for it.
 */
public final class SuspendingFunction {
    public final Context context;
    public final IconLoader iconLoader;
    public final AnswerMapper answerMapper;
    public final PermissionHolder2 permissionHolder;
    public final Marker6 profiles;

    public SuspendingFunction(Context context, IconLoader iconLoader, AnswerMapper answerMapper, PermissionHolder2 permissionHolder, Marker6 profiles) {
        this.context = context;
        this.iconLoader = iconLoader;
        this.answerMapper = answerMapper;
        this.permissionHolder = permissionHolder;
        this.profiles = profiles;
    }
}
