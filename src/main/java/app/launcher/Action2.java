package app.launcher;

/** Base of the states a Dispatcher registers and a ContinuationState2 holds (e.g. WaitingForConnection); no member is called on it. */
public abstract class Action2 {
}
