package app.recipe

/**
 * Empty Marker Binding.
 */
object MarkerBinding
