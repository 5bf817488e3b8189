/*
 * Configures a device rules divider with a white color from resources, plus a curried condition
 * and a list condition taken from shared objects.
 */
package app.ui.applock

import app.ui.adapter.delegate.DividerDecoration.DividerBuilder
import com.fenralio.parent.R

internal class BackgroundColorLambda(private val setup: DeviceRulesFragment.RecyclerSetup) : (DividerBuilder) -> Unit {
    override fun invoke(dividerBuilder: DividerBuilder) {
        // requireContext throws if the fragment is not attached.
        dividerBuilder.color = setup.rulesFragment.requireContext().getColor(R.color.background_white)
        dividerBuilder.setCurriedCondition(ContentTranslationReader)
        dividerBuilder.setListCondition(SettingsConfigurer.INSTANCE)
    }
}
