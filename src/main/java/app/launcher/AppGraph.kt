package app.launcher

import androidx.sqlite.SQLiteConnection
import com.android.billingclient.api.Purchase
import dralalio.launcher.usage.survey.SurveyQuestionType
import org.koin.core.context.GlobalContext

/** A screen that shows the details of the app's current purchase. */
interface PurchaseHost

/** The app's shared objects, as the Koin graph holds them. */
class AppGraph(@JvmField val billing: BillingRepository) {
    companion object {
        @JvmStatic
        fun get(): AppGraph = AppGraph(GlobalContext.get().get())
    }
}

/** The purchase the store reported last, if any. */
val BillingRepository.activePurchase: Purchase?
    get() = cachedPurchases?.firstOrNull()

/**
 * The first of a survey answer's two transactions: earlier answers to [questionType] take the
 * new [responseText]. [kind] 0 is the only kind written.
 */
class QuestionDbBlock(
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val questionType: SurveyQuestionType,
    @JvmField val responseText: String,
    @JvmField val kind: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("UPDATE SurveyResponse SET response_text = ? WHERE question_type = ?")
        try {
            statement.bindText(1, responseText)
            statement.bindText(2, questionType.name)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
