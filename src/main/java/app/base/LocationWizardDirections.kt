/*
 * Packs a child identifier and an optional location into a navigation request for the location
 * wizard action. A caller gets one from actionToLocationWizard, and navigation reads getActionId
 * and getArguments to reach the destination with both values in a Bundle under the keys
 * childIdentifier and location. Two requests are equal when both values are equal.
 */
package app.base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.JamfLocation
import java.io.Serializable

class LocationWizardDirections private constructor() {
  class ActionToLocationWizard(
    val childIdentifier: ChildIdentifier,
    val location: JamfLocation?
  ) : NavDirections {

    override fun getArguments(): Bundle {
      val __result = Bundle()
      // The storage kind follows the declared type, so it is fixed for the class; if the type is
      // neither Parcelable nor Serializable, building the Bundle throws.
      if (Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
        __result.putParcelable("childIdentifier", this.childIdentifier as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
        __result.putSerializable("childIdentifier", this.childIdentifier as Serializable)
      } else {
        throw UnsupportedOperationException(
            ChildIdentifier::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(JamfLocation::class.java)) {
        // A null location passes the nullable cast, so the key is written with a null value rather
        // than left out.
        __result.putParcelable("location", this.location as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(JamfLocation::class.java)) {
        __result.putSerializable("location", this.location as Serializable?)
      } else {
        throw UnsupportedOperationException(
            JamfLocation::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      return __result
    }

    override fun getActionId(): Int = R.id.action_to_locationWizard

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToLocationWizard) return false

      if (childIdentifier != other.childIdentifier) return false
      if (location != other.location) return false

      return true
    }

    override fun hashCode(): Int {
      var result = childIdentifier.hashCode()
      // With a child hash of 2 and a location hash of 7, the result is 31*2+7 = 69.
      result = 31 * result + (location?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ActionToLocationWizard(childIdentifier=${childIdentifier}, location=${location})"
  }

  companion object {
    fun actionToLocationWizard(childIdentifier: ChildIdentifier, location: JamfLocation?): NavDirections =
        ActionToLocationWizard(childIdentifier, location)
  }
}
