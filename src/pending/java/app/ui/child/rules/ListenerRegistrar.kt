package app.ui.child.rules

import app.ui.adapter.delegate.DecorationRegistry

/**
 * Offsets the decoration by the position of the app name.
 */
object ListenerRegistrar : (DecorationRegistry.Builder) -> Unit by { builder -> builder.offsetFrom(AppNameOffsetReader) }
