package app.launcher

import android.net.Uri
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Koin definitions of what the first-start screen (FirstStartFragment) looks up. */
@JvmField
val firstStartModule =
    module {
        single { FirstStartArgsStore() }
        single {
            LegalLinks(LegalLinkOpener(PRIVACY_POLICY_URL, TERMS_OF_SERVICE_URL))
        }
        single { RemoteFeatureFlags(get()) }
        single { SetupPreferences(get()) }
        single { RoundedImageConfig() }
        single { AppearanceConfig() }
        single { AnalyticsTracker() }
        single { Config() }
        single { OnboardingAnimations() }
        single { OnboardingVideoSource(androidContext()) }
        single {
            OnboardingVideoConfig(
                Uri.parse(VIDEO_BASE_URL + "onboarding.mpd"),
                Uri.parse(VIDEO_BASE_URL + "onboarding_captions.vtt"),
                Uri.parse(VIDEO_BASE_URL + "onboarding.mp4"),
            )
        }
    }

private const val VIDEO_BASE_URL = "https://videos.launcher.example/"
private const val PRIVACY_POLICY_URL = "https://help.vendor.example/privacy-policy"
private const val TERMS_OF_SERVICE_URL = "https://help.vendor.example/terms-of-service"
