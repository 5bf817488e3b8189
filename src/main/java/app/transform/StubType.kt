/*
 * Declares StubType, a class with no fields or behaviour.
 */
package app.transform

class StubType
