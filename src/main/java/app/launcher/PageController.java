package app.launcher;

/**
 * The controller of the home screen's pages, built either from the page host alone (through the
 * dependency module) or, at the start, beside the home controller with the page adapter,
 * indicator, scroller, store and animator the start's page bindings hold.
 */
public final class PageController {
    public final Object host;
    public final HomeController homeController;
    public final Object pageAdapter;
    public final Object pageIndicator;
    public final Object pageScroller;
    public final Object pageStore;
    public final Object pageAnimator;

    public PageController(Object host) {
        this.host = host;
        this.homeController = null;
        this.pageAdapter = null;
        this.pageIndicator = null;
        this.pageScroller = null;
        this.pageStore = null;
        this.pageAnimator = null;
    }

    public PageController(HomeController homeController, Object pageAdapter, Object pageIndicator,
            Object pageScroller, Object pageStore, Object pageAnimator) {
        this.host = homeController.host;
        this.homeController = homeController;
        this.pageAdapter = pageAdapter;
        this.pageIndicator = pageIndicator;
        this.pageScroller = pageScroller;
        this.pageStore = pageStore;
        this.pageAnimator = pageAnimator;
    }
}
