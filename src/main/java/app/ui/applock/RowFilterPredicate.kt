package app.ui.applock

internal object RowFilterPredicate: (DeviceDetailItem, Int, List<DeviceDetailItem>) -> Boolean {
    override fun invoke(
        item: DeviceDetailItem,
        i: Int,
        list: List<DeviceDetailItem>
    ): Boolean {
        // Exhaustive when without else, so a new DeviceDetailItem subtype will not compile until it
        // is given true or false.
        return when (item) {
            is DeviceDetailItem.SectionHeader -> false
            is DeviceDetailItem.ActionButtonItem,
            is DeviceDetailItem.DeviceInfo -> true
            is DeviceDetailItem.LastReportedLocation -> false
            DeviceDetailItem.ViewLocationHistory -> true
            DeviceDetailItem.NoReportedLocation -> false
        }
    }

}
