package app.settings.ui

// True when any item after the first one is a section header.
object ListContainsChecker : (List<SettingsItem>) -> Boolean {
    override fun invoke(p1: List<SettingsItem>): Boolean {
        // Empty or one-item lists give no pairs, so this returns false.
        return p1.zipWithNext { a, b -> b is SettingsItem.SectionHeaderItem }.contains(true)
    }
}
