/*
 * Declares an internal class with no members, visible only within this module.
 */
package app.addchild.viewmodel

internal class EmptyViewModelScope
