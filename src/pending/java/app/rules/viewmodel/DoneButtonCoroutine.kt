package app.rules.viewmodel

class DoneButtonCoroutine(
    private val actor: AppSelectionViewModelActor,
    private val selection: List<AppSelectionRow>,
) {

    /**
     * Passes the selected rows to the parent wizard exactly as this coroutine received them.
     */
    suspend operator fun invoke() {
        actor
            .parentActionChannel
            .send(RuleWizardAction.AppsSelected(selection))
    }
}
