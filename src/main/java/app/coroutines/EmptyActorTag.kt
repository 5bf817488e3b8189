/*
 * Supplies an ActorTag implementation that adds no members of its own.
 */
package app.coroutines

class EmptyActorTag : ActorTag
