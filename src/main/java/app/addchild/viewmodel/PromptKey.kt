/*
 * Closed set of singleton keys that QrCodePromptState pairs with each Event.
 */
package app.addchild.viewmodel

sealed class PromptKey {
    object OpenKey : PromptKey()
    object EmptyKey : PromptKey()
    object ClosedKey : PromptKey()
    object ResultKey : PromptKey()
    object AlertKey : PromptKey()
    object CameraPermissionKey : PromptKey()
}
