package app.ui.dialog

/** A question answered yes or no. */
object YesOrNoDialog {
    enum class DialogOptions { YES, NO }
}
