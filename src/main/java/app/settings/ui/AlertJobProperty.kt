package app.settings.ui

/**
 * Returns a property reference bound to this fragment's alert job (effectJob).
 */
internal fun SettingsFragmentImpl.alertJobProperty() = this::effectJob
