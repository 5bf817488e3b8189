/*
 * Pairs each error case with a title and a message string resource for display. All nine constants
 * share the same something_went_wrong title, so only messageRes tells them apart, and UNKNOWN maps
 * to the generic error text.
 */
package app.recipe

import androidx.annotation.StringRes
import com.fenralio.parent.R

enum class ErrorType(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int
) {
    UNKNOWN(R.string.something_went_wrong, R.string.generic_error),
    INVALID_REQUEST(R.string.something_went_wrong, R.string.error_invalid_request),
    INVALID_TOKEN(R.string.something_went_wrong, R.string.error_invalid_token),
    PARENT_NOT_ENABLED(R.string.something_went_wrong, R.string.error_parent_not_enabled),
    PARENT_NOT_ALLOWED(R.string.something_went_wrong, R.string.error_parent_not_allowed),
    PARENT_DUPLICATE_CHILD(R.string.something_went_wrong, R.string.error_add_child_duplicate),
    PARENT_TIME_DISABLED(R.string.something_went_wrong, R.string.error_parent_time_disabled),
    TEACHER_NOT_ENABLED(R.string.something_went_wrong, R.string.error_teacher_not_enabled),
    NETWORK(R.string.something_went_wrong, R.string.please_check_your_connection)
}
