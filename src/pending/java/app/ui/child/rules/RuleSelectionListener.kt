package app.ui.child.rules

interface RuleSelectionListener {
    /**
     * Any of the three values may be null, so handle each case.
     */
    fun onRuleSelected(uid: Long?, ruleId: String?, parent: String?)
    fun onCancel()
}
