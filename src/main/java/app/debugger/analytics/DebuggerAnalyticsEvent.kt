/*
 * Parcelable analytics event holding a name, string context pairs and an optional identifier,
 * provider and color, with generated parcel code.
 */
package app.debugger.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class DebuggerAnalyticsEvent(
    public val eventName: String,
    public val contextualInformation: Map<String, String>,
    public val identifier: String? = null,
    public val provider: String? = null,
    public val eventColor: Int? = null,
) : Parcelable
