package app.launcher

import common.setMessage
import common.setTitleAndOptions
import dralalio.launcher.R

/**
 * The sheet telling why an invite can't be accepted (InviteAcceptPresenter.showMessage), built as
 * DialogActionDispatcher 17 builds the restricted-device one: the failure title, [message] and an
 * OK button. [kind] 9 is the only one built.
 */
class MessageEvent(val message: Int, val kind: Int) : (DialogBuilder) -> Unit {
    override fun invoke(sheet: DialogBuilder) {
        val context = sheet.context
        sheet.setMessage(setTextCheck(context, R.string.invite_accepting_failed_title, sheet, message), 6)
        sheet.setTitleAndOptions(context.getText(R.string.button_okay), null, false, false, null, 62)
    }
}
