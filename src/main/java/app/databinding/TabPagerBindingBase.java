/*
 * Declares the views of the fragment_child layout, including a toolbar, a TabLayout and a
 * ViewPager2, as final fields, and offers a factory that inflates the layout. The constructor
 * takes ten views in a fixed order and exposes nine of them. A subclass must pass the views in
 * exactly that order. iconView, actionButton and the other views are set once and never
 * reassigned. LOCAL_FIELD_COUNT is 0, so no observed fields exist.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class TabPagerBindingBase extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.FrameLayout containerLayout;
    public final com.google.android.material.textview.MaterialTextView subtitleView;
    public final android.view.View dividerView;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public TabPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
        , com.google.android.material.button.MaterialButton actionButton
        , android.widget.FrameLayout containerLayout
        , com.google.android.material.textview.MaterialTextView subtitleView
        , android.view.View dividerView
        , android.widget.Space spacer
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , androidx.viewpager2.widget.ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    /**
     * Inflates fragment_child with DataBindingUtil's default component. root and attachToRoot
     * follow LayoutInflater's rules for layout params and attachment.
     */
    public static TabPagerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fragment_child, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
