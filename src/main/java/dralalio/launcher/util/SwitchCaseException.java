package dralalio.launcher.util;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown when a switch over a closed set of values meets a value it has no case for; the message
 * names that value.
 */
public final class SwitchCaseException extends NoWhenBranchMatchedException {
    public SwitchCaseException(Object value) {
        super(String.valueOf(value));
    }
}
