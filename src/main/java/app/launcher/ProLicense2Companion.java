package app.launcher;

/** Companion of ProLicense2; a licence is built from its fields, so it holds nothing. */
public final class ProLicense2Companion {
}
