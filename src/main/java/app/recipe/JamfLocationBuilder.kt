package app.recipe

import android.os.Parcel
import android.os.Parcelable
import com.fenralio.parent.model.datalayer.JamfLocation
import kotlinx.android.parcel.Parcelize
import kotlin.math.roundToInt

/**
 * Represents a Builder for a JamfLocation that may be completely created or incomplete.
 */
sealed class JamfLocationBuilder : Parcelable {
    abstract val name: String?
    abstract val description: String?
    abstract val coordinate: Coordinate?
    abstract val radius: Double

    /**
     * Creates a new builder from this one with the given [name], [description], [coordinate],
     * and [radius]. Any value that is not specified keeps the current attribute of this builder.
     */
    fun copyWith(
        name: String? = this.name,
        description: String? = this.description,
        coordinate: Coordinate? = this.coordinate,
        radius: Double = this.radius
    ) = create(name, description, coordinate, radius)

    data class CompleteJamfLocationBuilder(
        override val name: String,
        override val description: String,
        override val coordinate: Coordinate,
        override val radius: Double
    ) : JamfLocationBuilder(), LocationResolver {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CompleteJamfLocationBuilder> = CompleteJamfLocationBuilderCreator()
        }

        class CompleteJamfLocationBuilderCreator : Parcelable.Creator<CompleteJamfLocationBuilder> {
            override fun createFromParcel(parcel: Parcel): CompleteJamfLocationBuilder {
                return CompleteJamfLocationBuilder(
                    name = parcel.readString()!!,
                    description = parcel.readString()!!,
                    coordinate = Coordinate.CREATOR.createFromParcel(parcel)!!,
                    radius = parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<CompleteJamfLocationBuilder?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        // The write order must match CompleteJamfLocationBuilderCreator: name, description,
        // coordinate, then radius.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(name)
                writeString(description)
                coordinate.writeToParcel(this, 0)
                writeDouble(radius)
            }
        }

        // The radius is rounded to whole units, so 124.6 becomes 125.
        override fun resolve(id: String?) = JamfLocation(
            id = id ?: "0",
            name = name,
            description = description,
            coordinate = coordinate,
            radius = radius.roundToInt()
        )
    }

    @Parcelize
    data class IncompleteJamfLocationBuilder(
        override val name: String?,
        override val description: String?,
        override val coordinate: Coordinate?,
        override val radius: Double
    ) : JamfLocationBuilder()

    /**
     * Radii from create lie in 50..500. For example, 20 becomes 50 and 800 becomes 500.
     */
    companion object {
        const val MINIMUM_RADIUS = 50.0
        const val MAXIMUM_RADIUS = 500.0
        /**
         * Creates an Instance of a JamfLocationBuilder using the given [name], [description], [coordinate],
         * and [radius]. This will only return a [CompleteJamfLocationBuilder] if [name] and [coordinate]
         * are not null and [description] is not null or empty. The radius is clamped to be less than or
         * equal to [MAXIMUM_RADIUS] and greater than or equal to [MINIMUM_RADIUS].
         */
        fun create(
            name: String? = null,
            description: String? = null,
            coordinate: Coordinate? = null,
            radius: Double = MINIMUM_RADIUS
        ): JamfLocationBuilder {
            val clampedRadius = radius.coerceIn(MINIMUM_RADIUS, MAXIMUM_RADIUS)
            // An empty description gives an incomplete builder, while an empty name is still
            // accepted.
            return if (name != null && !description.isNullOrEmpty() && coordinate != null) {
                CompleteJamfLocationBuilder(name, description, coordinate, clampedRadius)
            } else {
                IncompleteJamfLocationBuilder(name, description, coordinate, clampedRadius)
            }
        }
    }

}
