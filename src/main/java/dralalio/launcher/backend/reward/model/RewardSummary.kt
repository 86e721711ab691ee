package dralalio.launcher.backend.reward.model

import kotlinx.serialization.Serializable

/**
 * The backend's answer for the account's unapplied licence-extension rewards (invites): the Pro
 * time they add up to, in days, that accepting them extends the licence by.
 */
@Serializable
class RewardSummary(
    @JvmField val duration: Int,
)
