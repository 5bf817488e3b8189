package app.component.provider.impl.scope

import app.component.provider.Interceptor
import app.component.provider.impl.InterceptorImpl
import app.component.provider.impl.NoopComponent
import app.debugger.input.EventSink

/**
 * The no-op flavour's network component: a pass-through interceptor and an empty component.
 */
class ComponentScope(marker: Any?) : ComponentInstance {
    override fun getComponent(): EventSink = NoopComponent()

    override fun getInterceptor(): Interceptor = InterceptorImpl()
}
