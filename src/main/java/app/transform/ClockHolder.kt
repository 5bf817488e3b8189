/*
 * Wraps a single java.time.Clock in a read-only property and nothing else.
 */
package app.transform

import java.time.Clock

class ClockHolder(val clock : Clock)
