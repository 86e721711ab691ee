package app.launcher;

public final class FlowFactory {
    public static RequestCollector createCollector(PermissionChecker permissionChecker, CollectorRequest request) {
        if (!(request.state == 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        return new RequestCollector(permissionChecker, request, request.payload, 0);
    }
}
