package app.ui.addchild;

import com.fenralio.parent.ui.addchild.QrCodeScanningFragment;

/**
 * The object returned by QrCodeScanningFragmentHiltBase.generatedComponent() must implement this, and its inject()
 * calls it at most once per fragment.
 */
public interface QrCodeScanningFragmentInjector {
    void injectQrCodeScanningFragment(QrCodeScanningFragment fragment);
}
