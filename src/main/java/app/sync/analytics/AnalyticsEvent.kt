package app.sync.analytics

import app.recipe.RecipeType

/**
 * Analytics events that can occur in the parent app.
 */
sealed class AnalyticsEvent {
    /**
     * Used as the Sentry message and passed to the transcriber, so changing a value changes what
     * both receive.
     */
    abstract val eventName: String

    /**
     * Events without parameters keep this empty map, so no tags are added for them.
     */
    open val params: Map<String, String> = emptyMap()

    /**
     * Fired when the app is launched.
     */
    object ParentAppLaunched : AnalyticsEvent() {
        override val eventName: String = "JAMF_PARENT_APP_LAUNCHED"
    }

    /**
     * Fired when a child device is registered.
     *
     * @param isQrCode True if the child was registered using a QR code; otherwise, false.
     * @param baseUrl The child's base URL.
     */
    data class ChildRegistered(val isQrCode: Boolean, val baseUrl: String) : AnalyticsEvent() {
        override val eventName: String = "JAMF_PARENT_CHILD_REGISTERED"
        /**
         * Computed once at construction. Every value must be a string, so the Boolean is sent as
         * "true" or "false".
         */
        override val params: Map<String, String> = mapOf(
            "isQrCode" to isQrCode.toString(),
            "baseUrl" to baseUrl
        )
    }

    /**
     * Fired when a child device is unregistered.
     *
     * @param isQrCode True if the child was registered using a QR code; otherwise, false.
     * @param baseUrl The child's base URL.
     */
    data class ChildUnregistered(val isQrCode: Boolean, val baseUrl: String) : AnalyticsEvent() {
        override val eventName: String = "JAMF_PARENT_CHILD_UNREGISTERED"
        override val params: Map<String, String> = mapOf(
            "isQrCode" to isQrCode.toString(),
            "baseUrl" to baseUrl
        )
    }

    /**
     * Fired when a device rule is created.
     *
     * @param type The type of rule that was created.
     */
    data class DeviceRuleCreated(val type: RecipeType) : AnalyticsEvent() {
        override val eventName: String = "JAMF_PARENT_RULE_CREATED"
        /**
         * The tag value is whatever typeName() returns for the rule type.
         */
        override val params: Map<String, String> = mapOf("type" to type.name)
    }

    /**
     * Fired when a device rule is deleted.
     *
     * @param type The type of rule that was deleted.
     */
    data class DeviceRuleDeleted(val type: RecipeType) : AnalyticsEvent() {
        override val eventName: String = "JAMF_PARENT_RULE_DELETED"
        override val params: Map<String, String> = mapOf("type" to type.name)
    }
}
