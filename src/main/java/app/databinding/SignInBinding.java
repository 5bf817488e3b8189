/*
 * Keeps the close button, the QR scan button, the sign-in button and the toolbar of the sign-in
 * layout as final fields. A subclass finds them and passes them to the constructor together with
 * other views of the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class SignInBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final ImageView closeButton;

    public final MaterialButton scanQrCodeButton;

    public final MaterialButton signInButton;

    public final MaterialToolbar toolbar;

    /**
     * Position decides which button is which: materialButton becomes scanQrCodeButton and
     * materialButton2 becomes signInButton.
     */
    public SignInBinding(Object component, View view, int i, ImageView imageView,
            TextView textView, ImageView imageView2, TextView textView2,
            MaterialButton materialButton, MaterialButton materialButton2, MaterialToolbar toolbar) {
        super(component, view, i);
        this.closeButton = imageView;
        this.scanQrCodeButton = materialButton;
        this.signInButton = materialButton2;
        this.toolbar = toolbar;
    }
}
