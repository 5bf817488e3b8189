/*
 * Plain Exception subclass with no message or cause, told apart by type.
 */
package com.fenralio.parent.data.child

class TaskFailure : Exception()
