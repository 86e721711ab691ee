/*
 * One constraint collector whose mode picks the constraint: isEligible checks whether a Request
 * carries it, accept returns true when a tracked value fails it, and getPriority gives a fixed
 * number per mode. Modes 0, 1 and the default work on Boolean values, while modes 2 and 3 work on
 * a NetworkState.
 */
package app.launcher;

import androidx.work.impl.constraints.NetworkState;

import android.os.Build;

public final class ModeCondition
        extends AbstractCollector {

    public final int mode;

    public ModeCondition(ControllerContext tracker, int mode) {
        super(tracker);
        this.mode = mode;
    }

    @Override
    public final int getPriority() {
        switch (this.mode) {
            case 0: {
                return 6;
            }
            case 1: {
                return 5;
            }
            case 2: {
                return 7;
            }
            case 3: {
                return 7;
            }
            default: {
                return 9;
            }
        }
    }

    @Override
    public final boolean accept(Object value) {
        boolean bool;
        switch (this.mode) {
            case 0: {
                bool = (Boolean) value;
                break;
            }
            case 1: {
                bool = (Boolean) value;
                break;
            }
            case 2: {
                NetworkState state = (NetworkState) value;
                boolean connected = state.isConnected();
                // From API 26 on, a connected network must also be validated, so a connected but
                // unvalidated network fails; earlier levels check only the connection.
                return Build.VERSION.SDK_INT >= 26 ? !connected || !state.isValidated() : !connected;
            }
            case 3: {
                NetworkState state = (NetworkState) value;
                return !state.isConnected() || state.isMetered();
            }
            default: {
                bool = (Boolean) value;
                break;
            }
        }
        return !bool;
    }

    @Override
    public final boolean isEligible(Request workSpec) {
        boolean bool = true;
        switch (this.mode) {
            case 0: {
                return workSpec.constraints.requiresCharging;
            }
            case 1: {
                return workSpec.constraints.requiresBatteryNotLow;
            }
            case 2: {
                if (workSpec.constraints.requiredNetworkType != 2) {
                    bool = false;
                }
                return bool;
            }
            case 3: {
                if (workSpec.constraints.requiredNetworkType == 3) {
                    return bool;
                }else if (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.requiredNetworkType == 6){
                    return true;
                }
                return false;
            }
            default: {
                // The default mode matches requests that need storage not low.
                return workSpec.constraints.requiresStorageNotLow;
            }
        }
    }
}
