/*
 * Holds the wizard's navigation arguments and rebuilds them from a Bundle. fromBundle requires
 * both keys to be present. childIdentifier must also be non-null, while nonRealtimeRecipe may be
 * null. A missing key or a null childIdentifier throws IllegalArgumentException, and a type that
 * is neither Parcelable nor Serializable throws UnsupportedOperationException.
 */
package app.ui.child.rules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.Recipe
import java.io.Serializable

/**
 * @param [childIdentifier] The child the rule wizard is opened for
 * @param [nonRealtimeRecipe] Optional recipe passed to the wizard, may be null
 */
public data class DeviceRuleWizardFragmentArgs(
	public val childIdentifier: ChildIdentifier,
	public val nonRealtimeRecipe: Recipe.NonRealtimeRecipe?,
) : NavArgs {

	public companion object {
		@JvmStatic
		public fun fromBundle(bundle: Bundle): DeviceRuleWizardFragmentArgs {
			// Sets the class loader so the bundle can unpack the app's own Parcelable or
			// Serializable types.
			bundle.setClassLoader(DeviceRuleWizardFragmentArgs::class.java.classLoader)
			val __childIdentifier : ChildIdentifier
			if (bundle.containsKey("childIdentifier")) {
				if (Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java) ||
						Serializable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
					// The key can be present with a null value, and that is rejected here.
					__childIdentifier = bundle.get("childIdentifier") as ChildIdentifier? ?:
							throw IllegalArgumentException("Argument \"childIdentifier\" is marked as non-null but was passed a null value.")
				} else {
					throw UnsupportedOperationException(ChildIdentifier::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"childIdentifier\" is missing and does not have an android:defaultValue")
			}
			val __nonRealtimeRecipe : Recipe.NonRealtimeRecipe?
			if (bundle.containsKey("nonRealtimeRecipe")) {
				if (Parcelable::class.java.isAssignableFrom(Recipe.NonRealtimeRecipe::class.java) ||
						Serializable::class.java.isAssignableFrom(Recipe.NonRealtimeRecipe::class.java)) {
					// A stored null is accepted and passed through as a null recipe.
					__nonRealtimeRecipe = bundle.get("nonRealtimeRecipe") as Recipe.NonRealtimeRecipe?
				} else {
					throw UnsupportedOperationException(Recipe.NonRealtimeRecipe::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				// The key is still required even though its value may be null, so a bundle holding
				// only childIdentifier fails here.
				throw IllegalArgumentException("Required argument \"nonRealtimeRecipe\" is missing and does not have an android:defaultValue")
			}
			return DeviceRuleWizardFragmentArgs(__childIdentifier, __nonRealtimeRecipe)
		}
	}
}
