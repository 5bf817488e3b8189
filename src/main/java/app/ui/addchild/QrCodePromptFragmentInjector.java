package app.ui.addchild;

import com.fenralio.parent.ui.addchild.QrCodePromptFragment;

/**
 * Implemented by the object QrCodePromptFragmentHiltBase.generatedComponent() returns; called at most once per
 * fragment.
 */
public interface QrCodePromptFragmentInjector {
    void injectQrCodePromptFragment(QrCodePromptFragment fragment);
}
