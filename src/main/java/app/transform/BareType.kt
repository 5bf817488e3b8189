/*
 * Declares BareType, an empty class with no fields or methods.
 */
package app.transform

class BareType
