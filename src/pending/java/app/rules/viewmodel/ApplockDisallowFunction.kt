package app.rules.viewmodel

import com.fenralio.parent.model.datalayer.disallow

/**
 * A function reference, so disallow can be passed around as a value with the same parameters.
 */
val ApplockDisallowFunction = ::disallow
