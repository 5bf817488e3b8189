package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base whose view fields are final and set once from what the subclass constructor
 * passes.
 */
public abstract class RuleListBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView leadingIcon;
    public final android.widget.ImageView trailingIcon;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    public RuleListBaseBinding(Object bindingComponent, View root, int numBindings
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView leadingIcon
        , android.widget.ImageView trailingIcon, android.widget.FrameLayout frameRoot
        , android.widget.TextView titleView, android.widget.TextView subtitleView) {
        // These fields are assigned after super returns, so they are still null inside the
        // ViewDataBinding constructor.
        super(bindingComponent, root, numBindings);
        this.rootLayout = rootLayout;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
