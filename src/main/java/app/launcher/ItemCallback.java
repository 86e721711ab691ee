/*
 * Supplies a Boolean that is true only when a notification listener exists and has a non-null
 * batch manager.
 */
package app.launcher;

import dralalio.launcher.notification.NotificationListener;

/**
 * One class serves many providers; the int passed at construction selects which object
 * get builds on each call.
 */
public final class ItemCallback implements ValueProvider {
    public final int syntheticMarkerA;

    @Override
    public final Object get () {
        boolean z = false;
        BatchNotificationManager batchNotificationManager = null;
        int mode = this.syntheticMarkerA;
        // Every mode value, including 6, reaches the same branch, so the constructor's mode never
        // changes the result.
        switch (mode) {
            default :
            case 6 :
                NotificationListener.Companion companion4 = NotificationListener.Companion;
                companion4.getClass();
                NotificationListener listener = ListenerHolder.get();
                // A missing listener leaves batchNotificationManager null, so both a null listener
                // and a null batch manager yield false.
                if (listener != null) {
                    batchNotificationManager = listener.batchManager;
                }
                if (batchNotificationManager != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }

    public ItemCallback (int mode) {
        this.syntheticMarkerA = mode;
    }
}
