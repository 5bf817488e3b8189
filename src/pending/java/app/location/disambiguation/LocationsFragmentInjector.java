package app.location.disambiguation;

import com.fenralio.parent.ui.location.LocationsFragment;

/**
 * Cast target for the component returned by LocationsFragmentBase.c().
 */
public interface LocationsFragmentInjector {
    public void inject(LocationsFragment fragment);
}
