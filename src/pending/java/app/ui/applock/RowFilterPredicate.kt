package app.ui.applock

private object RowFilterPredicate: (DeviceInfoItems, Int, List<*>) -> Boolean {
    override fun invoke(
        item: DeviceInfoItems,
        i: Int,
        list: List<*>
    ): Boolean {
        // Exhaustive when without else, so a new DeviceInfoItems subtype will not compile until it
        // is given true or false.
        return when (item) {
            is DeviceInfoItems.SectionHeaderItem -> false
            is DeviceInfoItems.ActionButtonItem,
            is DeviceInfoItems.DeviceDetailsItem -> true
            is DeviceInfoItems.LastLocationItem -> false
            DeviceInfoItems.LocationHistoryItem -> true
            DeviceInfoItems.NoReportedLocationItem -> false
        }
    }

}
