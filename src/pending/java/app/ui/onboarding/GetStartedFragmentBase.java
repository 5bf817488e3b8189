package app.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.fenralio.parent.ui.onboarding.GetStartedFragment;

import d1.r.k0;

/**
 * Hilt base class that injects {@link GetStartedFragment} when it is attached.
 */
public abstract class GetStartedFragmentBase extends BaseOnboardingFragment
        implements e1.a.b.b {
    /**
     * Null until the first attach. Once it is set, inject() does nothing on later attaches.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so the unlocked null check in c() sees a fully built manager.
     */
    public volatile e1.a.a.c.c.f_2 componentManager;

    /**
     * Guards only the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the fragment is attached again to a different activity, because
        // componentContext is kept from the first attach and never reset.
        f.d.a.d.a.u0(
                componentContext == null
                        || e1.a.a.c.c.f_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        inject();
    }

    @Override
    public Context getContext() {
        // Null before the first attach, since only inject() sets componentContext.
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterInfLd = super.onGetLayoutInflater(savedInstanceState);
        // Uses the same wrapper type as componentContext, so inflation goes through this fragment
        // as well.
        return LayoutInflater.from(new e1.a.a.c.c.g(layoutInflaterInfLd, this));
    }

    // Lazily creates the component manager and returns its component.
    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check stops two threads that both passed the first check from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new e1.a.a.c.c.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    // Wraps the attached context and injects this fragment once.
    public final void inject() {
        if (componentContext == null) {
            // Uses super.getContext() because this class's getContext() returns componentContext,
            // which is still null here.
            componentContext = new e1.a.a.c.c.g(super.getContext(), this);
            // Set before injecting, so injection runs at most once per instance even if
            // componentContext is later cleared.
            if (!injected) {
                injected = true;
                ((GetStartedInjector) c())
                        .injectFragment(
                                (GetStartedFragment) this);
            }
        }
    }

    @Override
    public k0.b getDefaultViewModelProviderFactory() {
        return f.d.a.d.a.e2(this);
    }
}
