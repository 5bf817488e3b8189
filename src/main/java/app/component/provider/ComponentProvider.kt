/*
 * Declares a provider that hands out an EventSink and an Interceptor.
 */
package app.component.provider

import app.debugger.input.EventSink

interface ComponentProvider {
    fun getComponent(): EventSink
    fun getInterceptor(): Interceptor
}
