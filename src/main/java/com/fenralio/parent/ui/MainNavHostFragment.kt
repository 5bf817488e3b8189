/*
 * Navigation host fragment that gives out its activity's back-press dispatcher instead of a
 * dispatcher of its own.
 */
package com.fenralio.parent.ui

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.navigation.fragment.NavHostFragment

class MainNavHostFragment : NavHostFragment(), OnBackPressedDispatcherOwner {
    override fun getOnBackPressedDispatcher(): OnBackPressedDispatcher {
            // Throws IllegalStateException when detached, or ClassCastException if the activity is
            // not a dispatcher owner.
            return (requireActivity() as OnBackPressedDispatcherOwner).onBackPressedDispatcher
        }
}
