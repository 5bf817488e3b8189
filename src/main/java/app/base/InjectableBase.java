/*
 * Abstract type with no members of its own that gathers the fragment injector interfaces together
 * with FragmentComponent, Hilt's fragment view-model entry point and GeneratedComponent. The
 * fragment base classes cast the object returned by generatedComponent() to one specific
 * interface, such as ApplockInjector, HostInjector, DeviceRestrictionsInjector or
 * LocationHistoryInjector. An implementation of this type passes each of those casts. Every
 * injector interface those bases cast to appears in this list.
 */
package app.base;

import app.base.ui.LoadingFragmentInjector;

import app.ui.addchild.FragmentInjector;
import app.ui.addchild.LoginFragmentInjector;
import app.ui.addchild.QrCodePromptFragmentInjector;
import app.ui.addchild.QrCodeScanningFragmentInjector;

import app.ui.applock.ActivityInjector;
import app.ui.applock.ApplockInjector;
import app.ui.applock.ChildFragmentInjector;
import app.ui.applock.ComponentInjector;
import app.ui.applock.DeviceRestrictionsInjector;
import app.ui.applock.HiltInjector;
import app.ui.applock.HostInjector;
import app.ui.applock.LocationHistoryInjector;
import app.ui.applock.RestrictionInjector;

import app.ui.child.rules.AppSelectionInjector;
import app.ui.child.rules.DateTimeSelectionInjector;
import app.ui.child.rules.DeviceRuleTypeInjector;
import app.ui.child.rules.DeviceRuleWizardInjector;
import app.ui.child.rules.DeviceRuleWizardLoadingInjector;
import app.ui.child.rules.LocationSelectionInjector;
import app.ui.child.rules.MotionSelectionInjector;
import app.ui.child.rules.OverviewInjector;
import app.ui.child.rules.PackageSelectionInjector;
import app.ui.child.rules.WeblockInjector;

import app.dashboard.DashboardFragmentInjector;
import app.location.disambiguation.LocationDisambiguationFragmentInjector;
import app.location.disambiguation.LocationsFragmentInjector;
import app.location.config.LocationConfigFragmentInjector;
import app.location.config.LocationSearchFragmentInjector;
import app.location.config.LocationWizardFragmentInjector;
import app.ui.onboarding.GetStartedInjector;
import app.settings.ui.SettingsFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * If a fragment's injectIfNeeded casts to an interface that is missing here, an object of this
 * type cannot serve it, and that cast throws ClassCastException. FragmentEntryPoint is the
 * interface DefaultViewModelFactories.getFragmentFactory looks up on the fragment's component.
 */
public abstract class InjectableBase implements LoadingFragmentInjector, LoginFragmentInjector,
        QrCodePromptFragmentInjector, QrCodeScanningFragmentInjector, FragmentInjector,
        ActivityInjector, ApplockInjector, ChildFragmentInjector, DeviceRestrictionsInjector, HostInjector,
        LocationHistoryInjector, RestrictionInjector, HiltInjector, ComponentInjector,
        AppSelectionInjector, DateTimeSelectionInjector, DeviceRuleTypeInjector, DeviceRuleWizardInjector,
        DeviceRuleWizardLoadingInjector, LocationSelectionInjector, MotionSelectionInjector, OverviewInjector,
        PackageSelectionInjector, WeblockInjector, DashboardFragmentInjector,
        LocationDisambiguationFragmentInjector, LocationsFragmentInjector, LocationConfigFragmentInjector,
        LocationSearchFragmentInjector, LocationWizardFragmentInjector, GetStartedInjector,
        SettingsFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {}
