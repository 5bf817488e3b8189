/*
 * Declares VacantType, a class that has no members at all.
 */
package app.transform

class VacantType
