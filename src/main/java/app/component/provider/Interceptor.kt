package app.component.provider


/**
 * Adds no members; implementers must supply everything okhttp3.Interceptor declares.
 */
interface Interceptor: okhttp3.Interceptor {
}
