/*
 * A fragment whose nested Parcelable Arguments hold a child, a name, a rule id and a udid;
 * @Parcelize generates the parceling code.
 */
package app.ui.applock

import android.os.Parcelable
import com.fenralio.parent.model.datalayer.ChildIdentifier
import kotlinx.android.parcel.Parcelize

class RuleFragmentArgs : ScreenFragmentBase() {
    @Parcelize
    data class Arguments(
        val childIdentifier: ChildIdentifier,
        val name: String,
        val ruleId: String,
        val udid: String
    ): Parcelable

    companion object
}
