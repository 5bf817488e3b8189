/*
 * Lists the error codes a response can carry, binding each constant by SerialName to the exact
 * string used on the wire. Decoding matches on those strings, so constants can be renamed freely,
 * but editing a SerialName stops that string from matching.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ErrorMessageTypeJson {
    /**
     * Unlike the PascalCase names below, this SerialName and the next contain a space, and they
     * must match the wire text exactly, space included.
     */
    @SerialName("Unknown Error") UNKNOWN,
    @SerialName("No Response") NO_RESPONSE_FROM_SERVER,
    @SerialName("InvalidLogin") INVALID_LOGIN,
    @SerialName("IncorrectPassword") INCORRECT_PASSWORD,
    @SerialName("InvalidRequest") INVALID_REQUEST,
    @SerialName("InvalidToken") INVALID_TOKEN,
    @SerialName("ParentNotEnabled") PARENT_NOT_ENABLED,
    @SerialName("ParentNotAllowed") PARENT_NOT_ALLOWED,
    @SerialName("ParentDuplicateChild") PARENT_DUPLICATE_CHILD,
    @SerialName("ParentTimeDisabled") PARENT_TIME_DISABLED,
    @SerialName("TeacherNotEnabled") TEACHER_NOT_ENABLED,
    @SerialName("TeacherNotAllowed") TEACHER_NOT_ALLOWED,
    @SerialName("TokenRequired") TOKEN_REQUIRED,
    @SerialName("UserAlreadyAssigned") USER_ALREADY_ASSIGNED,
    @SerialName("UserHasNoDevice") USER_HAS_NO_DEVICE,
    @SerialName("GroupNotFound") GROUP_NOT_FOUND,
    @SerialName("Deleted") DELETED,
    @SerialName("NoUserSession") NO_USER_SESSION,
    @SerialName("DeviceNotOwned") DEVICE_NOT_OWNED,
    @SerialName("DeviceTrashed") DEVICE_TRASHED,
    @SerialName("NotFound") NOT_FOUND,
    @SerialName("AppNotFound") APP_NOT_FOUND,
    @SerialName("PrimaryVppTokenNotFound") PRIMARY_VPP_TOKEN_NOT_FOUND,
    @SerialName("ClassNotFound") CLASS_NOT_FOUND,
    @SerialName("PrinterInUse") PRINTER_IN_USE,
    @SerialName("PrinterNotFound") PRINTER_NOT_FOUND,
    @SerialName("DeviceNotFound") DEVICE_NOT_FOUND,
    @SerialName("NoRealtimeCreation") NO_REALTIME_CREATION,
    @SerialName("InvalidPackage") INVALID_PACKAGE,
    @SerialName("InvalidType") INVALID_TYPE,
    @SerialName("InvalidRecipeType") INVALID_RECIPE_TYPE,
    @SerialName("IsRealtimeSchedule") IS_REALTIME_SCHEDULE,
    @SerialName("ChildNotFound") CHILD_NOT_FOUND,
    @SerialName("NotAllowedToShareLesson") NOT_ALLOWED_TO_SHARE_LESSON,
    @SerialName("TeacherNotFound") TEACHER_NOT_FOUND,
    @SerialName("RecipeAlreadyActive") RECIPE_ALREADY_ACTIVE,
    @SerialName("ManagedConfigurationChanged") MANAGED_CONFIGURATION_CHANGED
}
