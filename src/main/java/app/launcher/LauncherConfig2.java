package app.launcher;

/**
 * What the launcher model needs to turn stored app rows into app items: the item dependencies and
 * the pipeline their icons load through.
 */
public final class LauncherConfig2 {
    public final AppInfoBuilder builder;
    public final RequestPipeline pipeline;

    public LauncherConfig2(AppInfoBuilder builder, RequestPipeline pipeline) {
        this.builder = builder;
        this.pipeline = pipeline;
    }
}
