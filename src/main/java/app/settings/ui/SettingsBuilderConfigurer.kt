/*
 * Adds three decoration rules to the registry, and ListContainsChecker gives each of them its
 * per-item flags. NON_HEADER_CHECKED items get SectionHeaderConfigurator, and unchecked token
 * entries and information buttons get BackgroundColorSetter.
 */
package app.settings.ui

import app.ui.adapter.delegate.DecorationRegistry
import app.ui.adapter.delegate.applyDividerCondition
import unnamed.BackgroundColorSetter
import unnamed.RecipeItemFilter

internal class SettingsBuilderConfigurer(val handler: SettingsFragmentImpl) :
    (DecorationRegistry<SettingsItem, SettingsItem.ItemType>) -> Unit {
    override operator fun invoke(builder: DecorationRegistry<SettingsItem, SettingsItem.ItemType>) {
        // For [Header, A, B, Header, C] the checker gives [false, false, true, false, true], so B
        // and C end their sections.
        builder.applyDividerCondition(
            ListContainsChecker,
            RecipeItemFilter.NON_HEADER_CHECKED,
            SectionHeaderConfigurator
        )
        // Background type 0 goes with token entries and type 1 with information buttons.
        builder.applyDividerCondition(
            ListContainsChecker,
            RecipeItemFilter.TOKEN_ENTRY_UNCHECKED
        ) { BackgroundColorSetter(0, this@SettingsBuilderConfigurer).invoke(this) }

        builder.applyDividerCondition(
            ListContainsChecker,
            RecipeItemFilter.INFORMATION_BUTTON_UNCHECKED
        ) { BackgroundColorSetter(1, this@SettingsBuilderConfigurer).invoke(this) }
    }
}
