/*
 * Exception subclass with no message or cause, identified only by its type.
 */
package com.fenralio.parent.data.location

class GettingLocationFailedException : Exception()
