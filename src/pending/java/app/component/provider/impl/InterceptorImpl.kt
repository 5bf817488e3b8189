package app.component.provider.impl

import app.component.provider.Interceptor
import i1.b0
import i1.j0

class InterceptorImpl: Interceptor {
    override fun a(chain: b0.a): j0 {
        val request = chain.a()
        // Forwards the value from chain.a() to chain.b() unchanged.
        val proceed = chain.b(request)
        return proceed

    }
}
