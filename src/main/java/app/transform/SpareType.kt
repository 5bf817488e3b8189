/*
 * Declares SpareType, a class with no members or state.
 */
package app.transform

class SpareType
