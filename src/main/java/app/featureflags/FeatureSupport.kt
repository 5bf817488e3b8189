package app.featureflags

import app.recipe.ChildDeviceInfo
import app.recipe.Features

/**
 * What the child's server supports, read from its [Features]; unknown features (null) support
 * nothing.
 */
fun Features?.supportsDeviceRules(): Boolean =
    this?.recipeTypes?.any { it != Features.RecipeType.REAL_TIME } == true

fun Features?.hasRefreshButton(): Boolean =
    this?.deviceDetails?.contains(Features.DeviceDetailsFeature.REFRESH) == true

fun Features?.hasLocationHistory(): Boolean =
    this?.deviceDetails?.contains(Features.DeviceDetailsFeature.LOCATION_HISTORY) == true

fun Features?.canClearPasscode(info: ChildDeviceInfo): Boolean =
    this?.deviceManagement?.contains(Features.DeviceManagementFeature.ALLOW_CLEAR_PASSCODE) == true && info.isPasscodeSet
