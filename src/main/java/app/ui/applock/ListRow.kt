/*
 * Row models for an adapter list. Each row exposes its RowType as value, and as key a string id
 * built from a class name plus an optional distinguishing field.
 */
package app.ui.applock

import app.ui.adapter.delegate.AdapterItem
import app.ui.text.ContextualString
import com.fenralio.parent.R

sealed class ListRow(val type: RowType, private val id: String) : AdapterItem<ListRow.RowType> {

    enum class RowType {
        SECTION_HEADER,
        ACTION_BUTTON,
        GENRE,
        APP_LOCK_COUNTDOWN,
        ALLOWED_APP
    }

    override val key: String get() = id
    override val value: RowType get() = type

    data class SectionHeader(
        val headerTextRes: Int
    ) : ListRow(RowType.SECTION_HEADER, "${SectionHeader::class.java.name}_$headerTextRes")

    sealed class ActionButtonRow(
        val buttonTextRes: Int,
        val buttonColorRes: Int
    ) : ListRow(RowType.ACTION_BUTTON, "${ActionButtonRow::class.java.name}_$buttonTextRes") {
        abstract val isLoading: Boolean

        object EnableAppLockButton :
            ActionButtonRow(R.string.enable_app_lock, R.color.colorPrimary) {
            override val isLoading = false
        }

        object RestrictFunctionalityButton :
            ActionButtonRow(R.string.restrict_device_functionality, R.color.colorPrimary) {
            override val isLoading = false
        }

        object ChangeAllowedAppsButton :
            ActionButtonRow(R.string.change_allowed_apps, R.color.colorPrimary) {
            override val isLoading = false
        }

        data class DisableApplockButton(override val isLoading: Boolean) :
            ActionButtonRow(R.string.disable_app_lock, R.color.colorNegative)
    }

    data class GenreRow(
        val uniqueId: String,
        val genreTitle: String,
        val genreIcon: Int?,
        val isChecked: Boolean
    ) : ListRow(RowType.GENRE, "${GenreRow::class.java.name}_$uniqueId")

    data class AppLockCountdown(val text: ContextualString) :
        ListRow(RowType.APP_LOCK_COUNTDOWN, AppLockCountdown::class.java.name)

    data class AllowedAppRow(
        val uniqueId: String,
        val appName: String,
        val iconUrl: String
    ) : ListRow(RowType.ALLOWED_APP, "${AllowedAppRow::class.java.name}_$uniqueId")
}
