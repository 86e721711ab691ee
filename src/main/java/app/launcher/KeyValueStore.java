package app.launcher;

import dralalio.launcher.savesystem.Database;

import org.koin.java.KoinJavaComponent;

/**
 * What the details popup's re-sync of a removed app's package runs on (AppDetailsActionHandler 19,
 * handed to AppItemRefresher): the launcher's database (Koin singleton), whose query executor runs
 * it, and its DAO of the installed apps. The re-sync needs no scope of its own and tells no
 * callbacks: the model reads the App rows anew when it loads.
 */
public final class KeyValueStore {
    public Object scope;
    public Object database = KoinJavaComponent.get(Database.class);
    public Object repository = ((Database) database).getActivityRepository();
    public Object callbacks;
}
