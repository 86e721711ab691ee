package app.launcher

import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import common.addCheckboxItem
import common.addMessage
import common.addTextAndButtons
import dralalio.launcher.R
import dralalio.launcher.usage.survey.SurveyResponseType
import kotlin.jvm.internal.Ref

/**
 * The dialog of one survey question, step [number] of [total]. A [SingleQuestion] is answered in
 * the user's own words; a [QuestionGroup] by checking its options, those answered earlier checked
 * again, with a text field for its OTHER option. The field starts with the earlier text, and [note]
 * always holds what it shows. Closing the dialog without a button is a step back.
 */
class MapRequest private constructor(
    private val question: SurveyQuestion,
    private val previousNote: String?,
    private val number: Int,
    private val total: Int,
    private val previousDetails: List<ResponseDetail>,
    private val note: Ref.ObjectRef<String>,
) : (DialogBuilder) -> Unit {

    constructor(question: SingleQuestion, previousNote: String?, number: Int, total: Int, note: Ref.ObjectRef<String>) :
        this(question, previousNote, number, total, emptyList(), note)

    constructor(group: QuestionGroup, number: Int, total: Int, previousDetails: List<ResponseDetail>, note: Ref.ObjectRef<String>) :
        this(group, previousDetails.firstOrNull { it.responseType == SurveyResponseType.OTHER }?.text, number, total,
            previousDetails, note)

    override fun invoke(builder: DialogBuilder) {
        val context = builder.context
        builder.setTitle(question.title)
        builder.setSubtitle("$number/$total", null)
        question.description?.let { builder.addMessage(it, false, 14) }
        var textHint: CharSequence? = null
        var hasText = question is SingleQuestion
        if (question is QuestionGroup) {
            question.prompt?.let { builder.addMessage(it, false, 14) }
            // Several options can be checked, so a tap on one leaves the dialog open.
            builder.autoDismiss = false
            val answered = previousDetails.map { it.responseType }
            for (option in question.options as List<NotificationContent>) {
                if (option.responseType == SurveyResponseType.OTHER) {
                    hasText = true
                    textHint = option.title
                }
                val icon = if (option.icon != 0) builder.getDrawable(option.icon) else null
                builder.addCheckboxItem(option, option.title, option.subtitle, icon, null, null,
                    option.responseType in answered, false, null, null, 944)
            }
        }
        if (hasText) {
            note.element = previousNote ?: ""
            builder.hasTextInput = true
            builder.setContent(R.layout.dialog_content_text_input) { _: DialogBuilder, view: View ->
                view.findViewById<TextInputLayout>(R.id.edit_text_input_layout).hint = textHint
                val editText = view.findViewById<EditText>(R.id.edit_text)
                editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                editText.setText(previousNote)
                editText.doAfterTextChanged { note.element = it?.toString() ?: "" }
            }
        }
        builder.addTextAndButtons(question.positiveLabel ?: context.getText(R.string.button_submit), null, 6)
        question.negativeLabel?.let { builder.setNegativeButton(it, null) }
    }
}
