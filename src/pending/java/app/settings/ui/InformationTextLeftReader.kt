package app.settings.ui

import app.databinding.AdapterItemSettingsInformationButtonBinding

object InformationTextLeftReader : (AdapterItemSettingsInformationButtonBinding) -> Float {

    /**
     * View.left is in pixels relative to the parent and stays 0 until the view has been laid out.
     */
    override fun invoke(binding: AdapterItemSettingsInformationButtonBinding): Float {

        return binding.informationText.left.toFloat()
    }
}
