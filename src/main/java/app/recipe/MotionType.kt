/*
 * Three motion kinds, which the motion classes store in parcels by constant name.
 */
package app.recipe

enum class MotionType {
    WALKING,
    RUNNING,
    CYCLING
}
