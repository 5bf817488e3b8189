/*
 * Declares IdleType, a class with no members or behaviour.
 */
package app.transform

class IdleType
