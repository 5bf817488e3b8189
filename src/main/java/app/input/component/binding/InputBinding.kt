/*
 * Binding type that serves as an input provider, with nothing added.
 */
package app.input.component.binding

import app.debugger.input.InputProvider

interface InputBinding : InputProvider
