package app.launcher;

/**
 * Built only by the app's Koin definitions (ServiceFactory3 case 9): keeps the dependencies they
 * resolve for it.
 */
public final class ServiceWrapper {
    public final ServiceFactory4 serviceFactory4;

    public ServiceWrapper(ServiceFactory4 serviceFactory4) {
        this.serviceFactory4 = serviceFactory4;
    }
}
