/*
 * Abstract binding exposing a text label and a progress bar. The subclass supplies both views, and
 * inflate() resolves the concrete class through inflateInternal for this layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.fenralio.parent.R;

public abstract class ProgressTextBinding extends ViewDataBinding {
    public static final int bindingVersion;
    public final MaterialTextView label;
    public final ProgressBar progress;

    static {
        bindingVersion = 0;
    }

    /**
     * The label comes before the progress bar in the argument list.
     */
    public ProgressTextBinding(Object component, View view, int i, MaterialTextView materialTextView, ProgressBar progressBar) {
        super(component, view, i);
        this.label = materialTextView;
        this.progress = progressBar;
    }

    /**
     * Uses the default component; attachToRoot follows LayoutInflater's meaning.
     */
    public static ProgressTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.view_register_child, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
