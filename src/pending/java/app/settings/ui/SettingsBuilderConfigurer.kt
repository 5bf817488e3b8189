package app.settings.ui

import app.ui.adapter.delegate.DecorationRegistry
import f.d.a.d.a
import unnamed.BackgroundColorSetter
import unnamed.RecipeItemFilter

internal class SettingsBuilderConfigurer(val handler: SettingsFragment2) :
    (DecorationRegistry) -> Unit {
    /**
     * All three registrations share the same list check and pair one item filter with its
     * decorator.
     */
    override operator fun invoke(builder: DecorationRegistry) {
        a.R(
            builder,
            ListContainsChecker,
            RecipeItemFilter.NON_HEADER_CHECKED,
            SectionHeaderConfigurator
        )
        // Background type 0 goes with TYPE_A items and type 1 with TYPE_C items.
        a.R(
            builder,
            ListContainsChecker,
            RecipeItemFilter.TYPE_A_UNCHECKED,
            BackgroundColorSetter(type = 0, handler = this)
        )

        a.R(
            builder,
            ListContainsChecker,
            RecipeItemFilter.TYPE_C_UNCHECKED,
            BackgroundColorSetter(type = 1, handler = this)
        )
    }
}
