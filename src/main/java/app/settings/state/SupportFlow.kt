/*
 * Wraps an upstream flow of settings items and appends fixed privacy, support and app version
 * sections after every emitted list. The upstream items therefore always come first, followed by
 * the static rows.
 */
package app.settings.state

import app.settings.ui.Command
import app.settings.ui.SettingsItem
import com.fenralio.parent.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SupportFlow(
    private val upstream: Flow<List<SettingsItem>>
) : Flow<List<SettingsItem>> {
    override suspend fun collect(collector: FlowCollector<List<SettingsItem>>) {
        return upstream.collect(SupportCollector(collector))
    }

    private class SupportCollector(
        private val collector: FlowCollector<List<SettingsItem>>
    ) : FlowCollector<List<SettingsItem>> {

        /**
         * Unlike AccountsFlow, nothing is skipped for an empty upstream list. An empty input still
         * yields the eight fixed rows: three headers, four information buttons and one version
         * row.
         */
        override suspend fun emit(value: List<SettingsItem>) {
            // The three lists are joined in order, so two upstream items give ten entries, with
            // the upstream pair at indices 0 and 1. Each button's informationType is a Command,
            // the same type InformationButtonClicked carries.
            return collector.emit(
                value +
                        listOf(
                            SettingsItem.SectionHeader(R.string.privacy),
                            SettingsItem.InformationButton(
                                R.string.privacy_statement,
                                informationType = Command.Empty
                            ),
                            SettingsItem.InformationButton(
                                R.string.user_data_disclaimer,
                                true,
                                Command.Success
                            )
                        ) + listOf(
                    SettingsItem.SectionHeader(R.string.support),
                    SettingsItem.InformationButton(R.string.support_documents,
                        informationType = Command.Dismiss),
                    SettingsItem.InformationButton(R.string.open_source_licenses,
                        informationType = Command.Loading)
                ) + listOf(
                    SettingsItem.SectionHeader(R.string.app_version),
                    SettingsItem.VersionItem("1.0.2 (2023110705)")
                )
            )
        }
    }
}
