package app.settings.ui

/**
 * Returns a property reference bound to this fragment's alertJob.
 */
internal fun SettingsFragment2.alertJobProperty() = this::alertJob
