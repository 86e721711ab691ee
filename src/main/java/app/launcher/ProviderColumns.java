package app.launcher;

/**
 * Small runnables: KEY invalidates every cached flag value when the flag provider reports a change;
 * the others (RUNNER, IDLE) are markers a task keeps in its runner slot and do nothing.
 */
public final class ProviderColumns implements Runnable {
    public static final ProviderColumns KEY = new ProviderColumns(0);

    public final int kind;

    public ProviderColumns(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            FlagProperty.sGeneration.incrementAndGet();
        }
    }
}
