/*
 * Abstract base for the rule item binding, holding its ConstraintLayout, two image views, and
 * title and subtitle text views; inflate inflates R.layout.adapter_item_device_rules_rule with the
 * default binding component through inflateInternal. The five fields are final, so they are fixed
 * once the subclass constructor has resolved them from its bindings array.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class RuleListBaseBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView leadingIcon;
    public final android.widget.ImageView trailingIcon;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    /**
     * Subclasses pass subtitleView before titleView; each stored argument goes unchanged into the
     * field of the same name.
     */
    public RuleListBaseBinding(Object bindingComponent, View root, int numBindings
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView leadingIcon
        , android.widget.ImageView trailingIcon, android.widget.FrameLayout frameRoot
        , android.widget.TextView subtitleView, android.widget.TextView titleView) {
        super(bindingComponent, root, numBindings);
        this.rootLayout = rootLayout;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static RuleListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_device_rules_rule, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
