package app.location.disambiguation;

import com.fenralio.parent.ui.location.LocationsFragment;

/**
 * Cast target for the component returned by LocationsFragmentBase.generatedComponent().
 */
public interface LocationsFragmentInjector {
    public void injectLocationsFragment(LocationsFragment fragment);
}
