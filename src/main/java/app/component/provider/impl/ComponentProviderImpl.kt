/*
 * A singleton provider that returns a new NoopComponent or InterceptorImpl on each call, but only
 * once componentInstance has been assigned.
 */
package app.component.provider.impl

import app.component.provider.ComponentProvider
import app.component.provider.Interceptor
import app.component.provider.impl.scope.ComponentInstance
import app.debugger.input.EventSink
import java.util.Objects

object ComponentProviderImpl: ComponentProvider {
    override fun getComponent(): EventSink {
        Objects.requireNonNull(componentInstance)
        return NoopComponent()
    }

    override fun getInterceptor(): Interceptor {

        Objects.requireNonNull(componentInstance)
        return InterceptorImpl()
    }

    /**
     * This must be set before either getter runs. Reading it while unset throws
     * UninitializedPropertyAccessException before requireNonNull is reached.
     */
    internal lateinit var componentInstance: ComponentInstance
}
