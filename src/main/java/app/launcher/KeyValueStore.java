package app.launcher;

/**
 * What the details popup's re-sync of a removed app's package runs on (AppDetailsActionHandler 19,
 * handed to AppItemRefresher): the scope, the repository, the database and the callbacks told of
 * the changes. Which of the launcher's objects these are is not in these sources: the options
 * builder's store holds none, and AppItemRefresher throws naming itself.
 */
public final class KeyValueStore {
    public Object scope;
    public Object repository;
    public Object database;
    public Object callbacks;
}
