package unnamed

import app.ui.adapter.delegate.DividerDecoration.DividerBuilder
import com.fenralio.parent.R

/** Gives a divider the default divider height. */
object DefaultSize : (DividerBuilder<*, *, *>) -> Unit {
    override fun invoke(builder: DividerBuilder<*, *, *>) {
        builder.height = builder.context.resources.getDimension(R.dimen.divider_height)
    }
}
