/*
 * Abstract binding for a sign-in screen: a MotionLayout root, a toolbar with a back button,
 * domain, username and password fields, a sign-in button, a scroll view, and three Space views,
 * each paired with a FrameLayout. The constructor keeps the back button, the edit texts, the
 * spaces, the scroll view, the sign-in button, the toolbar and the root in fields.
 * LoginFormScreenBinding passes all of these from its view array. No inflate() is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginFormBaseBinding extends ViewDataBinding {
    public static final int bindingVersion;
    public final ImageView backButton;
    public final Space bottomSystemBarsSpace;
    public final TextInputEditText domainEditText;
    public final Space imeMinusBottomSystemBarsSpace;
    public final Space imeSpace;
    public final TextInputEditText passwordEditText;
    public final MotionLayout rootMotionLayout;
    public final NestedScrollView scrollView;
    public final MaterialButton signInButton;
    public final MaterialToolbar toolbar;
    public final TextInputEditText usernameEditText;

    static {
        bindingVersion = 0;
    }

    /**
     * Seventeen view arguments come in a fixed order, and LoginFormScreenBinding's slot indices
     * must follow it. The three TextInputEditText arguments become domain, password and username
     * in that order, not in on-screen order.
     */
    public LoginFormBaseBinding(Object component, View view, int i, ImageView imageView, Space space, FrameLayout frameLayout, MotionLayout motionLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, Space space2, FrameLayout frameLayout2, Space space3, FrameLayout frameLayout3, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, NestedScrollView nestedScrollView, MaterialButton materialButton, MaterialToolbar materialToolbar, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3) {
        super(component, view, i);
        this.backButton = imageView;
        this.bottomSystemBarsSpace = space;
        this.rootMotionLayout = motionLayout;
        this.domainEditText = textInputEditText;
        this.imeMinusBottomSystemBarsSpace = space2;
        this.imeSpace = space3;
        this.passwordEditText = textInputEditText2;
        this.scrollView = nestedScrollView;
        this.signInButton = materialButton;
        this.toolbar = materialToolbar;
        this.usernameEditText = textInputEditText3;
    }
}
