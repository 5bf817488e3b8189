package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The two TextView arguments share a type, so swapping titleView and subtitleView still compiles
 * and silently exchanges the views.
 */
public abstract class LocationItemBinding2 extends ViewDataBinding {

    public static final int UNSET_TAG = 0;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    public LocationItemBinding2(Object bindingComponent, View root
            , int localFieldCount
            , ConstraintLayout rootLayout, TextView titleView, TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
