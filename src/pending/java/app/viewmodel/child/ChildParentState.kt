/*
 * Pairs optional Features with the load status of the child device info.
 */
package app.viewmodel.child

import app.data.model.LoadState
import app.recipe.ChildDeviceInfo
import app.recipe.Features

data class ChildParentState(
    val features: Features?,
    val childDeviceInfoDataStatus: LoadState<ChildDeviceInfo>
)
