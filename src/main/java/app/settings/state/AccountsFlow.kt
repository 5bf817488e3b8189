/*
 * Wraps an upstream flow of settings items so each emitted list gets an account section header at
 * its front. An empty list passes through as empty, so the header never shows on its own.
 */
package app.settings.state

import app.settings.ui.SettingsItem
import com.fenralio.parent.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountsFlow(
    private val upstream: Flow<List<SettingsItem>>
) : Flow<List<SettingsItem>> {
    override suspend fun collect(collector: FlowCollector<List<SettingsItem>>) {
        return upstream.collect(AccountsCollector(collector))
    }

    private class AccountsCollector(
        private val collector: FlowCollector<List<SettingsItem>>
    ) : FlowCollector<List<SettingsItem>> {

        override suspend fun emit(value: List<SettingsItem>) {
            return collector.emit(
                when {
                    // Example: two upstream items are sent on as three, with the header at index
                    // 0; an empty list stays empty.
                    value.isNotEmpty() ->
                        listOf(
                            SettingsItem.SectionHeader(R.string.account)
                        ) + value
                    else ->
                        emptyList()
                }
            )
        }
    }
}
