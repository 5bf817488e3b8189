package app.ui.child.rules

interface ChangeWebsiteDialogFragmentCallback {
    /**
     * Only uid may be null: null when a website is added.
     */
    fun onRuleSelected(uid: Long?, ruleId: String, parent: String)
    fun onCancel()
}
