/*
 * Tracks which terms-of-service version the user accepted and compares it with three versions read
 * from remote config: onboarding, migration and minimum access. The accepted code is persisted in
 * SharedPreferences through a PreferenceDelegate; construction reads it, loads the remote versions
 * and registers for config refreshes. On refresh the remote versions are reloaded before each
 * listener is notified, so observers see fresh values. Missing or unrecognized codes fall back to
 * V1.
 */
package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayList;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class TermsAcceptanceManager implements CacheResettable {

	public TermsAcceptanceManager(SharedPreferences sharedPreferences, RemoteConfigStore versionSource) {
		this.versionSource = versionSource;
		this.listeners = new CallbackList();
		final String key = "dralalio.launcher.key.TERMS_ACCEPTED_VERSION";
		final PreferenceDelegate preference = new PreferenceDelegate(sharedPreferences, key, null, 4);
		preference.addListener(new TermsVersionListener(18, this));
		this.acceptedVersionPref = preference;
		final KProperty property = delegates[0];
		final ActionListener storedVersion = TermsVersionFactory.fromCode((Integer) this.acceptedVersionPref.get());
		// A missing or unknown stored code, for which fromCode returns null, falls back to V1.
		this.acceptedVersion = storedVersion == null ? defaultVersion : storedVersion;
		// The version checks dereference the remote versions, so they must be assigned before
		// construction ends.
		this.loadTermsVersions();
		// Registering last means a refresh delivered by the config store finds every version field
		// already assigned.
		versionSource.callbacks.register(this);
	}

	public static void checkFailed() {
		throw new IllegalStateException("Check failed.");
	}

	public final RemoteConfigStore versionSource;

	public final CallbackList listeners;

	public final PreferenceDelegate acceptedVersionPref;

	public ActionListener acceptedVersion;

	public ActionListener onboardingVersion;

	public ActionListener migrationVersion;

	public ActionListener minAccessVersion;

	public final void onAcceptedVersionChanged(ActionListener version) {
		final Integer code = version.code;
		final KProperty property = delegates[0];
		this.acceptedVersionPref.set(code);
		AnalyticsLogger.logEventNamed(EventTracker.Companion, "terms_migration_accepted");
	}

	public final boolean isBelowMinAccessVersion() {
		// Compares numeric codes: accepted 1 with minimum access 2 returns true.
		return this.acceptedVersion.code < this.minAccessVersion.code;
	}

	/**
	 * True when the accepted code is lower than the version existing users are asked to accept
	 * now, for example accepted 1 and migration 2.
	 */
	public final boolean needsAcceptance() {
		return this.acceptedVersion.code < this.migrationVersion.code;
	}

	public final void loadTermsVersions() {
		final RemoteConfigStore versionSource = this.versionSource;
		final ActionListener onboarding = TermsVersionFactory.fromCode(versionSource.getInt("terms_of_service_version_for_onboarding"));
		final ActionListener fallback = defaultVersion;
		this.onboardingVersion = onboarding == null ? fallback : onboarding;
		final ActionListener migration = TermsVersionFactory.fromCode(versionSource.getInt("terms_of_service_version_for_migration"));
		this.migrationVersion = migration == null ? fallback : migration;
		final ActionListener minAccess = TermsVersionFactory.fromCode(versionSource.getInt("terms_of_service_min_version_for_access"));
		// Each of the three keys falls back independently, so one unknown remote value leaves the
		// others intact.
		this.minAccessVersion = minAccess != null ? minAccess : fallback;
	}

	@Override
	public final void refresh() {
		this.loadTermsVersions();
		final ArrayList items = this.listeners.items;
		// The size is captured before the loop, so listeners added during notification are not
		// called this round.
		final int size = items.size();
		int i = 0;
		while (i < size) {
			final Object next = items.get(i);
			i++;
			((Observer) next).onChanged();
		}
		return;
	}

	static {
		// property reference backing the acceptedVersionCode preference
		final MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(TermsAcceptanceManager.class, "acceptedVersionCode", "getAcceptedVersionCode()Ljava/lang/Integer;", 0);
		delegates = new KProperty[]{property};
		Companion = new TermsCompanion();
		defaultVersion = ActionListener.V1;
	}

	public static final ActionListener defaultVersion;

	public static final TermsCompanion Companion;

	public static final KProperty[] delegates;
}
