/*
 * Module-internal IllegalArgumentException subclass without a message, recognised only by its
 * type.
 */
package com.fenralio.parent.data.linkchild

internal class InvalidDomainException : IllegalArgumentException()
