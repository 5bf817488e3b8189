/*
 * Declares final fields for a row's content layout, icon, subtitle and title, which a subclass
 * constructor such as RuleTypeBinding fills once. The class has no inflate factory, so instances
 * come only through a subclass. subtitleView comes before titleView in the parameter list, and
 * both are TextViews, so reversing them still compiles.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RuleTypeBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;
    public RuleTypeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.ImageView iconView
        , android.widget.FrameLayout iconBackground
        , android.widget.TextView subtitleView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

}
