/*
 * Declares BlankType, a class with no members or state.
 */
package app.transform

class BlankType
