/*
 * Configures a MarginBuilder by giving it a SelectAllHeightProvider built from this lambda.
 */
package app.ui.applock

import app.ui.adapter.delegate.MarginBuilder

internal class ReceiverBindingLambda(val recyclerBinding: RecyclerBindingLambda) : Function1<MarginBuilder, Unit> {
    override fun invoke(p: MarginBuilder) {
        p.marginBuilder = SelectAllHeightProvider(this)
    }
}
