package app.settings.ui

import app.databinding.AdapterItemSettingsTokenEntryBinding

object TokenEntryLeftReader : (AdapterItemSettingsTokenEntryBinding) -> Float {

    override fun invoke(binding: AdapterItemSettingsTokenEntryBinding): Float {

        // View.left is in pixels relative to the parent and stays 0 until the view has been laid
        // out.
        return binding.displayText.left.toFloat()
    }
}
