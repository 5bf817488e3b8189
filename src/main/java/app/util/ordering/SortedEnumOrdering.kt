/*
 * Fixes OrdinalOrdering to enum constants of any enum type, adding no members.
 */
package app.util.ordering

interface SortedEnumOrdering : OrdinalOrdering<Enum<*>> {

}
