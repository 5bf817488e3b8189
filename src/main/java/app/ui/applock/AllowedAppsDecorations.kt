/*
 * Gives row matchers that pick allowed-apps rows by RowType, and builder blocks that draw a
 * background band, a divider or a blank space below the matched rows.
 */
package app.ui.applock

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.delegate.DividerDecoration.DividerBuilder
import app.ui.adapter.delegate.ItemMatcher
import com.fenralio.parent.R

/** The allowed-apps rows the tab's decorations are placed by. */
object AllowedAppsItems {
    val countdown = ofType(ListRow.RowType.APP_LOCK_COUNTDOWN)
    /**
     * title and sectionHeader both match SECTION_HEADER, so decorations registered under either
     * apply to the same rows.
     */
    val title = ofType(ListRow.RowType.SECTION_HEADER)
    val sectionHeader = ofType(ListRow.RowType.SECTION_HEADER)
    val app = ofType(ListRow.RowType.ALLOWED_APP)
    val category = ofType(ListRow.RowType.GENRE)
    val emptyState = ofType(ListRow.RowType.ACTION_BUTTON)

    /**
     * A null row never matches, because null?.type is null and never equals a RowType.
     */
    private fun ofType(type: ListRow.RowType) = ItemMatcher<ListRow> { it?.type == type }
}

/** Backgrounds, dividers and spaces of the allowed-apps rows (a band below the matched row). */
object AllowedAppsDecorations {
    /**
     * Fill and divider use the same colour, so the band shows no separate line.
     */
    val titleBackground: DividerBuilder<ListRow, ListRow.RowType, List<ListRow>>.() -> Unit = {
        color = context.getColor(R.color.background_light)
        dividerColor = color
        bottomBorder { }
    }
    val appDivider: DividerBuilder<ListRow, ListRow.RowType, List<ListRow>>.() -> Unit = { bottomBorder { } }
    val categoryDivider = appDivider

    fun sectionHeaderSpace(recyclerView: RecyclerView) = space(recyclerView, R.dimen.screen_margin)
    fun emptyStateSpace(recyclerView: RecyclerView) = space(recyclerView, R.dimen.allowed_apps_countdown_top_space)

    /**
     * The height is the dimension in pixels, and the divider colour 0 is fully transparent, so
     * only a blank gap is drawn.
     */
    private fun space(recyclerView: RecyclerView, dimen: Int): DividerBuilder<ListRow, ListRow.RowType, List<ListRow>>.() -> Unit = {
        height = recyclerView.resources.getDimension(dimen)
        dividerColor = 0
        bottomBorder { }
    }
}
