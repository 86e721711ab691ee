package app.launcher;

/**
 * Held Koin type: the pro presenter (ProPresenter) is handed it as its analytics collaborator and
 * keeps it; no member is called on it.
 */
public interface NiagaraCompanion {
}
