/*
 * Empty event sink handed out as a new flag scope.
 */
package app.featureflags.component

import app.debugger.input.EventSink

class FeatureFlagScope : EventSink
