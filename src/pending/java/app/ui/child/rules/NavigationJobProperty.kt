/*
 * Returns a mutable reference to navigationJob, letting callers read or replace the fragment's
 * job.
 */
package app.ui.child.rules

import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.Job

internal val DeviceRuleWizardFragment2.navigationJobProperty: KMutableProperty0<Job?>
    get() = this::navigationJob
