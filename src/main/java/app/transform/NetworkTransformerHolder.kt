/*
 * Holds a single NetworkTransformer in a read-only property.
 */
package app.transform

class NetworkTransformerHolder( val networkTransformer : NetworkTransformer)
