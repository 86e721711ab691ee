/*
 * Timed task for a service connection whose action is chosen by taskType: type 0 handles
 * inactivity, and any other value reports tasks that have waited too long in the queue. Both paths
 * release the connection record of the owner's ConnectionHolder before logging.
 */
package app.launcher;

public final class ServiceTask extends BaseTask {
    public final int taskType;
    public final ServiceConnector owner;

    public ServiceTask(ServiceConnector serviceConnector, ConnectionHolder connectionHolder, int i) {
        super(connectionHolder);
        this.taskType = i;
        this.owner = serviceConnector;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ServiceConnector serviceConnector = this.owner;
                // The idle state is refreshed first, and disconnecting happens only if the
                // connector is still bound afterwards, so an already unbound connector is left
                // alone.
                serviceConnector.updateIdleState();
                if (serviceConnector.isBound()) {
                    ConnectionRecord connectionRecord = ((ConnectionHolder) serviceConnector.connection).record;
                    ConnectionHolder.release(connectionRecord);
                    connectionRecord.logger.log("Inactivity, disconnecting from the service");
                    serviceConnector.disconnect();
                    return;
                }
                return;
            default:
                ConnectionRecord connectionRecord2 = ((ConnectionHolder) this.owner.connection).record;
                ConnectionHolder.release(connectionRecord2);
                connectionRecord2.queueLogger.log("Tasks have been queued for a long time");
                return;
        }
    }
}
