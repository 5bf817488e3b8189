/*
 * Declares a fragment whose Arguments carry a raw URI string and are made Parcelable by
 * @Parcelize.
 */
package app.ui.addchild

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

class RegisterChildFragment : InjectableFragmentBase() {

    @Parcelize
    data class Arguments(
        val rawUriValue: String
    ) : Parcelable

    companion object
}
