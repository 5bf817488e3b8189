package app.location.config;

import com.fenralio.parent.ui.location.wizard.LocationConfigFragment;

/**
 * Cast target for the component returned by LocationConfigFragmentBase.c().
 */
public interface LocationConfigFragmentInjector {
    public void inject(LocationConfigFragment fragment);
}
