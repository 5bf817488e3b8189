package app.settings.ui

// One flag per item: true where the item ends its section (a section header or the list's end follows).
object ListContainsChecker : (List<SettingsItem>) -> List<Boolean> {
    override fun invoke(p1: List<SettingsItem>): List<Boolean> {
        return p1.zipWithNext { a, b -> b is SettingsItem.SectionHeader } + true
    }
}
