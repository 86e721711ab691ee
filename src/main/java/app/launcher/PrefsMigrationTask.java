/*
 * Suspend lambda that runs one shared-preferences migration step on the VersionMigration's prefs,
 * picked by taskId. invoke treats its argument as the Continuation, builds a fresh task with the
 * same id and runs it at once with Unit. Every step edits prefs and returns Unit. Steps 1 and 2 do
 * the same thing.
 */
package app.launcher;

import android.content.SharedPreferences;
import kotlin.coroutines.Continuation;

import dralalio.launcher.util.CountryDetectionMethod;

public final class PrefsMigrationTask extends ActionContext implements kotlin.jvm.functions.Function1<Object, Object> {
    public final VersionMigration context;
    public final int taskId;

    public PrefsMigrationTask(VersionMigration versionMigration, Continuation continuation, int taskId) {
        // Arity 1 matches the single Continuation argument that invoke receives.
        super(1, continuation);
        this.taskId = taskId;
        this.context = versionMigration;
    }

    // Each task id runs one preference migration step.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Ids 0 to 4 each have their own step, and any other id falls to the default branch.
        switch (taskId) {
            case 0:
                lfyfRO5zxuvgFX.qkgqicFAmegTL0(obj);
                VersionMigration versionMigration = context;
                // A null default means a missing key behaves like an empty one: no new value is
                // written, but the old key is still removed.
                String string = versionMigration.prefs.getString("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY", null);
                SharedPreferences.Editor edit = versionMigration.prefs.edit();
                if (string != null && string.length() != 0) {
                    try {
                        // An invalid code throws IllegalArgumentException, which is swallowed. The
                        // new key is then left unwritten, while the old key is removed anyway.
                        CountryCodes.validate(string);
                        CountryDetectionMethod method = CountryDetectionMethod.GOOGLE_PLAY_SERVICES;
                        long currentTimeMillis = System.currentTimeMillis();
                        StringBuilder sb = new StringBuilder();
                        sb.append(string);
                        sb.append('|');
                        sb.append(method.getSerialized());
                        sb.append('|');
                        sb.append(currentTimeMillis);
                        // Stored as "<code>|<serialized method>|<millis>", so code "FR" becomes
                        // "FR|" then the method's serialized form, "|" and the current epoch
                        // milliseconds.
                        edit.putString("dralalio.launcher.key.USER_COUNTRY", sb.toString());
                    } catch (IllegalArgumentException unused) {
                    }
                }
                edit.remove("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY");
                edit.apply();
                break;
            case 1:
                lfyfRO5zxuvgFX.qkgqicFAmegTL0(obj);
                // Resets the flag to false so that the shortcut setup runs again.
                CoreUtils.putBooleanPref(this.context.prefs, "dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false);
                break;
            case 2:
                lfyfRO5zxuvgFX.qkgqicFAmegTL0(obj);
                CoreUtils.putBooleanPref(this.context.prefs, "dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false);
                break;
            case 3:
                lfyfRO5zxuvgFX.qkgqicFAmegTL0(obj);
                SharedPreferences.Editor editor = context.prefs.edit();
                // The remove and the put share one editor, so the key ends up as 156.
                editor.remove("dralalio.launcher.key.CHANGELOG_VERSION_CODE");
                editor.putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 156);
                editor.apply();
                break;
            case 4:
                lfyfRO5zxuvgFX.qkgqicFAmegTL0(obj);
                CoreUtils.putBooleanPref(this.context.prefs, "dralalio.launcher.key.NEW_YEAR_SPECIAL", true);
                break;
            default:
                lfyfRO5zxuvgFX.qkgqicFAmegTL0(obj);
                VersionMigration migration = this.context;
                SharedPreferences.Editor edit2 = migration.prefs.edit();
                // A set limit flag becomes a hidden most-used list, and an unset or missing one
                // leaves the show flag untouched. In both cases the old key is removed.
                if (migration.prefs.getBoolean("dralalio.launcher.key.LIMIT_MOST_USED_APPS", false)) {
                    edit2.putBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", false);
                }
                edit2.remove("dralalio.launcher.key.LIMIT_MOST_USED_APPS");
                edit2.apply();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        switch (taskId) {
            case 0:
                return new PrefsMigrationTask(context, continuation, 0).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return new PrefsMigrationTask(context, continuation, 1).invokeSuspend(kotlin.Unit.INSTANCE);
            case 2:
                return new PrefsMigrationTask(context, continuation, 2).invokeSuspend(kotlin.Unit.INSTANCE);
            case 3:
                return new PrefsMigrationTask(context, continuation, 3).invokeSuspend(kotlin.Unit.INSTANCE);
            case 4:
                return new PrefsMigrationTask(context, continuation, 4).invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                // Any id outside 0 to 4 is rebuilt as id 5, which invokeSuspend handles in its
                // default branch.
                return new PrefsMigrationTask(context, continuation, 5).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }
}
