package com.fenralio.parent.ui.dashboard

import app.dashboard.DashboardFragmentHiltBase

/**
 * The dashboard destination of the main graph; all behaviour comes from DashboardFragmentHiltBase.
 */
class DashboardFragment : DashboardFragmentHiltBase()
