/*
 * Abstract binding base that keeps a FrameLayout and a MaterialTextView for the
 * adapter_item_rules_date_time_time layout. Its static inflate method builds the binding with the
 * default DataBindingComponent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class FrameTextBinding2 extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public final MaterialTextView timeText;

    public static final int layoutId = 0;

    /**
     * Both views are stored as given. TimeTextBinding passes its tagged root frame as frameLayout
     * and its id-mapped text view as timeText.
     */
    public FrameTextBinding2(Object obj, View view, int localFieldCount, FrameLayout frameLayout, MaterialTextView materialTextView) {
        super(obj, view, localFieldCount);
        this.frameLayout = frameLayout;
        this.timeText = materialTextView;
    }

    public static FrameTextBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.adapter_item_rules_date_time_time, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
