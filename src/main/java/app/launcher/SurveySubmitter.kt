/*
 * Shows a list of survey questions one at a time through the repository, collects an answer for
 * each, and saves the answers as rows. mapQuestion and mapGroup each show one item and return a
 * Result. submitSurvey runs them in a loop over a shared index into the entries list: a success
 * stores the answer and moves forward, and a failure moves back one question. Once every question
 * has an answer, the entries become StoredAnswer rows, which replace existing rows when isSkipped
 * is true and are inserted otherwise. An upload follows when any choice declined to answer.
 */
package app.launcher

import android.content.Context
import android.database.SQLException
import android.text.SpannableStringBuilder
import dralalio.launcher.usage.survey.SurveyResponseType
import kotlin.jvm.internal.Ref
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class SurveySubmitter(
    val repository: BreakerHost,
    val dispatchers: CoroutineDispatchers,
    val answerMapper: AnswerMapper,
    val context: Context,
    val json: Json,
    val uploader: ResponseUploader,
) {
    companion object {}

    suspend fun mapQuestion(
        question: SingleQuestion,
        previousNote: String?,
        number: Int,
        total: Int,
    ): Result<AnswerEntry> {
        // Holds the text entered while the question is shown.
        val note = Ref.ObjectRef<String>()
        // Starting from an empty string means a question closed without typing still yields ""
        // rather than an unset element.
        note.element = ""
        val result = repository.showQuestion(
            MapRequest(question, previousNote, number, total, note),
        )
        // NEUTRAL counts as no answer, and submitSurvey responds to this failure by returning to
        // the previous question.
        if (result == ConfirmResult.NEUTRAL) {
            return Result.failure(NoAnswerException())
        }
        return Result.success(SingleAnswer(question, note.element))
    }

    suspend fun mapGroup(
        group: QuestionGroup,
        previousDetails: List<ResponseDetail>,
        number: Int,
        total: Int,
    ): Result<AnswerEntry> {
        // Holds the text entered while the question is shown.
        val note = Ref.ObjectRef<String>()
        note.element = ""
        val selection = repository.showChoices(
            MapRequest(group, number, total, previousDetails, note),
        )
        val result = selection.result
        val options = selection.options
        if (result == ConfirmResult.NEUTRAL) {
            return Result.failure(NoAnswerException())
        }
        // Only an OTHER option keeps the typed note, trimmed and cut to 5000 characters, so 6000
        // trimmed characters keep the first 5000; every other option gets a null detail.
        val details = (options as List<NotificationContent>).map { option ->
            ChoiceAnswer(
                content = option,
                detail = ResponseDetail(
                    option.responseType,
                    if (option.responseType != SurveyResponseType.OTHER) {
                        null
                    } else {
                        note.element.trim().take(5000)
                    },
                ),
            )
        }
        return Result.success(TimedStateEvent(group, details))
    }

    suspend fun submitSurvey(
        isSkipped: Boolean,
        questionsProvider: Function1<Context, List<SurveyQuestion>>,
    ): Boolean {
        // The list is read once, so total stays fixed while the index moves back and forth.
        val questions = questionsProvider.invoke(context)
        val entries = arrayListOf<AnswerEntry>()
        var index = 0
        val total = questions.size

        // The loop ends only when index reaches total or when a failure at the first question
        // returns false.
        while (index < total) {
            val dataEntry = questions[index]

            // A failed lookup is logged and treated as having no stored answer.
            val stored = try {
                dispatchers.findResponse(dataEntry.type, dataEntry.key)
            } catch (e2: SQLException) {
                ErrorLogger.log(e2)
                null
            }
            val storedValue = stored?.value
            // After stepping back, entries still holds the answers given earlier at and beyond
            // index, and these take priority over stored values.
            val oldAnswer = entries.getOrNull(index)
            val result = when (dataEntry) {
                is QuestionGroup -> {
                    val previousDetails = if (oldAnswer is TimedStateEvent) {
                        oldAnswer.content.map { it.detail }
                    } else {
                        var restored: List<ResponseDetail> = emptyList()
                        // Stored JSON is used to prefill only when isSkipped is true.
                        if (isSkipped && storedValue != null) {
                            try {
                                restored = json.decodeFromString(
                                    ListSerializer(ResponseDetail.serializer()),
                                    storedValue,
                                )
                            } catch (e2: SerializationException) {
                                // An unreadable stored value starts with no previous answers.
                            }
                        }
                        restored
                    }
                    mapGroup(
                        group = dataEntry,
                        previousDetails = previousDetails,
                        number = index + 1,
                        total = total,
                    )
                }

                is SingleQuestion -> {
                    // Same order as for groups: an answer from this run first, then the stored
                    // text if skipped, otherwise nothing.
                    val previousNote = if (oldAnswer is SingleAnswer) {
                        oldAnswer.text
                    } else if (isSkipped) {
                        storedValue
                    } else {
                        null
                    }
                    mapQuestion(
                        question = dataEntry,
                        previousNote = previousNote,
                        number = index + 1,
                        total = total,
                    )
                }
            }
            result.onSuccess { answer ->
                entries.apply {
                    // index only increases after a write at index, so it never passes size; index
                    // below size replaces a revisited answer, and index equal to size appends a
                    // new one.
                    require(index <= size)
                    if (index < size) {
                        this[index] = answer
                    } else {
                        add(answer)
                    }
                }
                index++
            }.onFailure {
                // Without an answer the survey steps back; stepping back before the first question cancels it.
                if (--index < 0) return false
            }
        }

        val rows = entries.map { answer ->
            val type = answer.question.type
            val key = answer.question.key
            val question = answer.question
            var title: CharSequence = question.title
            val description = question.description
            // With a description, the stored title becomes the title and description joined by a
            // newline.
            if (description != null) {
                title = SpannableStringBuilder()
                    .append(title).append("\n")
                    .append(description)
            }
            // Groups show their chosen response type names joined with ", ", and single questions
            // show their text.
            val displayValue = when (answer) {
                is TimedStateEvent -> answer.content.joinToString { it.content.responseType.name }
                is SingleAnswer -> answer.text
            }
            // Groups are stored as a JSON list of their details, which the isSkipped path above
            // decodes back into previousDetails.
            val serialized = when (answer) {
                is TimedStateEvent -> json.encodeToString(
                    ListSerializer(ResponseDetail.serializer()),
                    answer.content.map { it.detail },
                )
                is SingleAnswer -> answer.text
            }
            StoredAnswer(
                type,
                title.toString(),
                key,
                serialized,
                displayValue,
                answer.timestamp,
                answerMapper.surveyVersion,
                0L,
                0,
            )
        }
        // A database error is only logged, and the method still goes on to report success.
        try {
            if (isSkipped) {
                dispatchers.replaceAll(rows)
            } else {
                dispatchers.insertAll(rows)
            }
        } catch (e: SQLException) {
            ErrorLogger.log(e)
        }

        // Only group answers are checked, and any single chosen DECLINE_TO_ANSWER option triggers
        // the upload.
        val hasDeclined = entries.any { answer ->
            answer is TimedStateEvent &&
                answer.content.any { choice ->
                    choice.content.responseType == SurveyResponseType.DECLINE_TO_ANSWER
                }
        }
        if (hasDeclined) {
            uploader.submit()
        }

        // Reached only after every question has an answer; false is returned only by stepping back
        // before the first question.
        return true
    }
}
