/*
 * Holds one ChildColorMapper in a read-only property named childGroupTransformer.
 */
package app.transform

class ChildGroupHolder(val childGroupTransformer: ChildColorMapper)
