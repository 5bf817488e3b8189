package app.component.provider

import i1.b0

/**
 * Adds no members; implementers must supply everything b0 declares.
 */
interface Interceptor: b0 {
}
