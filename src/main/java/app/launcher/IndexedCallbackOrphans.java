package app.launcher;

/**
 * IndexedCallback's forms no caller constructs (moved word for word; stays pending). The constructor decides the role: call() needs the CacheSettings form, accept() the Payload
 * form, or the casts fail.
 */
public final class IndexedCallbackOrphans implements CallableAction, ResultConsumer {
    public final int index;
    public final Object target;
    public final Object argument;

    public IndexedCallback(int i, Payload payload, Payload payload2) {
        this.index = i;
        this.target = payload;
        this.argument = payload2;
    }

    public IndexedCallback(CacheSettings cacheSettings, ItemSource itemSource, int i) {
        this.target = cacheSettings;
        this.argument = itemSource;
        this.index = i;
    }

    /**
     * Checks the position after index, not index itself.
     */
    @Override // app.launcher.CallableAction
    public final Object call() {
        ((CheckScope) ((CacheSettings) this.target).scope).check((ItemSource) this.argument, this.index + 1, false);
        return null;
    }

    @Override // app.launcher.ResultConsumer
    public final void accept(Object obj) {
        Payload payload = (Payload) this.target;
        Payload payload2 = (Payload) this.argument;
        ChangeEvent changeEvent = (ChangeEvent) obj;
        // A null event fails here, before dispatch.
        changeEvent.getClass();
        changeEvent.dispatch(this.index, payload, payload2);
    }
}
