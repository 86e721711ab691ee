package app.launcher;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class FlowFactory {
    /** A shared flow keeping the last replay values, with extra room so tryEmit rarely fails. */
    public static <T> MutableSharedFlow<T> create(int replay, int extraBufferCapacity) {
        return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, BufferOverflow.SUSPEND);
    }

    public static RequestCollector createCollector(PermissionChecker permissionChecker, CollectorRequest request) {
        if (!(request.state == 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        return new RequestCollector(permissionChecker, request, request.payload, 0);
    }
}
