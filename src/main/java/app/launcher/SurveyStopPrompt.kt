package app.launcher

import android.content.SharedPreferences
import common.setMessage
import common.setTitleAndOptions
import dralalio.launcher.R

/**
 * The [ResponseUploader] the wellbeing survey parts are handed (a Koin single): when the user left
 * a survey dialog unanswered, [collectAnswer] asks whether to stop the surveys (the "Stop surveys?"
 * dialog) and, if confirmed, turns the sleep survey off. The survey backend is an outside service
 * no registry serves, so [submit] leaves the stored answers in the database and sends nothing:
 * a known gap on SurveySubmitter's path (it calls submit when an answer was declined), as no
 * upload target for survey answers exists in the code.
 */
class SurveyStopPrompt(
    private val host: BreakerHost,
    private val preferences: SharedPreferences,
) : ResponseUploader {

    override suspend fun collectAnswer(): ConfirmResult {
        val result = host.showConfirm { dialog ->
            val context = dialog.context
            dialog.setMessage(
                DialogTexts.setTextCheck(
                    context, R.string.wi_survey_stop_receiving_surveys_title, dialog,
                    R.string.wi_survey_stop_receiving_surveys_message,
                ),
                6,
            )
            dialog.setTitleAndOptions(context.getText(R.string.button_confirm), null, false, false, null, 62)
        }.result
        if (result == ConfirmResult.POSITIVE) {
            preferences.edit().putBoolean("dralalio.launcher.key.SLEEP_SURVEY_ENABLED", false).apply()
        }
        return result
    }

    override suspend fun submit() {}
}
