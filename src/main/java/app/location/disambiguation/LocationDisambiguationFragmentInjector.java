package app.location.disambiguation;

import com.fenralio.parent.ui.location.LocationDisambiguationFragment;

/**
 * Cast target for the component returned by LocationDisambiguationFragmentBase.generatedComponent().
 */
public interface LocationDisambiguationFragmentInjector {
    public void injectLocationDisambiguationFragment(LocationDisambiguationFragment fragment);
}
