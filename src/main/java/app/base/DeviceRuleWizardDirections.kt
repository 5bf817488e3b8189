/*
 * Builds the navigation request that opens the device rule wizard, carrying a child identifier and
 * an optional non-realtime recipe. Callers get it from the companion factory, and navigation then
 * reads the action id and the Bundle from getArguments. Equality and hashing cover both arguments,
 * so two requests with equal values compare equal and hash alike.
 */
package app.base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.Recipe
import java.io.Serializable

class DeviceRuleWizardDirections private constructor() {
  class ActionToDeviceRuleWizard(
    val childIdentifier: ChildIdentifier,
    val nonRealtimeRecipe: Recipe.NonRealtimeRecipe?
  ) : NavDirections {

    override fun getArguments(): Bundle {
      val __result = Bundle()
      // The check is on the declared class, not the instance, so every call takes the same branch;
      // Parcelable wins when a class implements both.
      if (Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
        __result.putParcelable("childIdentifier", this.childIdentifier as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
        __result.putSerializable("childIdentifier", this.childIdentifier as Serializable)
      } else {
        throw UnsupportedOperationException(
            ChildIdentifier::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null recipe still passes the nullable cast and is stored under its key as null, so the
      // key is present either way.
      if (Parcelable::class.java.isAssignableFrom(Recipe.NonRealtimeRecipe::class.java)) {
        __result.putParcelable("nonRealtimeRecipe", this.nonRealtimeRecipe as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Recipe.NonRealtimeRecipe::class.java)) {
        __result.putSerializable("nonRealtimeRecipe", this.nonRealtimeRecipe as Serializable?)
      } else {
        throw UnsupportedOperationException(
            Recipe.NonRealtimeRecipe::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      return __result
    }

    override fun getActionId(): Int = R.id.action_to_deviceRuleWizard

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToDeviceRuleWizard) return false

      if (childIdentifier != other.childIdentifier) return false
      if (nonRealtimeRecipe != other.nonRealtimeRecipe) return false

      return true
    }

    override fun hashCode(): Int {
      var result = childIdentifier.hashCode()
      // Uses the usual 31-multiplier combination, and a null recipe adds 0: a child hash of 5 with
      // no recipe gives 31*5+0 = 155.
      result = 31 * result + (nonRealtimeRecipe?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "ActionToDeviceRuleWizard(childIdentifier=${childIdentifier}, nonRealtimeRecipe=${nonRealtimeRecipe})"
  }

  companion object {
    fun actionToDeviceRuleWizard(childIdentifier: ChildIdentifier, nonRealtimeRecipe: Recipe.NonRealtimeRecipe?): NavDirections =
        ActionToDeviceRuleWizard(childIdentifier, nonRealtimeRecipe)
  }
}
