package app.rules.viewmodel

import app.coroutines.CoroutineUtils
import app.navigation.MainAction

class WizardPackagesErrorAction(private val error: Throwable, private val owner: DeviceRuleWizardViewModelActor) {
    suspend operator fun invoke() =
        owner.mainActionChannel.send(MainAction.ShowErrorMessage(CoroutineUtils.toErrorMessage(error)))
}
