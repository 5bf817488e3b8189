package unnamed

import app.ui.adapter.delegate.OffsetProvider

/** The margin of an edge nobody set: none. */
internal object Edge {
    val LEFT: () -> Int = OffsetProvider(0)
    val TOP: () -> Int = OffsetProvider(0)
    val RIGHT: () -> Int = OffsetProvider(0)
    val BOTTOM: () -> Int = OffsetProvider(0)
}
