package app.testing

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.addchild.FragmentInjector
import app.ui.addchild.RegisterChildFragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * An activity standing where Hilt's generated one stands: the fragment components it builds inject
 * the add-child dialog with [injectRegisterChild], as AppComponent will.
 */
class HiltHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    var injectRegisterChild: (RegisterChildFragment) -> Unit = {}

    override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentBuilderEntryPoint {
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = object : FragmentComponent, FragmentInjector {
                override fun injectFragment(fragment: RegisterChildFragment) = injectRegisterChild(fragment)
            }
        }
    }
}
