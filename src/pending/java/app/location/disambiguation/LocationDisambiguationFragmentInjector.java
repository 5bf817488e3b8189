package app.location.disambiguation;

import com.fenralio.parent.ui.location.LocationDisambiguationFragment;

/**
 * Cast target for the component returned by LocationDisambiguationFragmentBase.c().
 */
public interface LocationDisambiguationFragmentInjector {
    public void inject(LocationDisambiguationFragment fragment);
}
