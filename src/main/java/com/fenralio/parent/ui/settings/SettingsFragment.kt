package com.fenralio.parent.ui.settings

import app.settings.ui.SettingsFragmentHiltBase

/**
 * The settings destination of the main graph; all behaviour comes from SettingsFragmentHiltBase.
 */
class SettingsFragment : SettingsFragmentHiltBase()
