package app.launcher

/**
 * The account's sign-in as its dialogs hold it (the "SIGN_IN" sheet, DialogLambda 8, and the
 * "signed in as" sheet, DialogLambda 9): the sign-in holder ([SignInHolder]) is the one, and the
 * work these sheets start runs on it (AccountSignIn.kt).
 */
interface AccountPresenter
