package app.launcher;

/**
 * How an image request follows the lifecycle of what it draws into: started with the request,
 * told when that lifecycle stops or is destroyed, and asked for its result in a context.
 */
public interface RequestLifecycle {
    void onDestroy();

    void onStop();

    Object getResult(RequestContext context);

    void start();
}
