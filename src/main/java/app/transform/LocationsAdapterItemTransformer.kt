package app.transform

/**
 * Handed to the locations list actor by its dependencies; the rows are built in LocationsStateFlow.
 */
class LocationsAdapterItemTransformer
