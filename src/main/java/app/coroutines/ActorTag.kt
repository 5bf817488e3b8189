/*
 * Declares a marker interface with no members, which EmptyActorTag implements.
 */
package app.coroutines

interface ActorTag
