package app.transform

/**
 * Handed to the location search actor by its dependencies; the rows are built in
 * LocationSearchActorContinuation.
 */
class LocationSearchAdapterItemTransformer
