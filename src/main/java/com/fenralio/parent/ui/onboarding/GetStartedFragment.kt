package com.fenralio.parent.ui.onboarding

import app.ui.onboarding.GetStartedFragmentBase

/**
 * All behaviour comes from GetStartedFragmentBase; this class adds nothing.
 */
class GetStartedFragment : GetStartedFragmentBase()
