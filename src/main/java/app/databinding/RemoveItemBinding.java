package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the button and the text of one row. The Impl supplies them from array slots 2 and 1.
 */
public abstract class RemoveItemBinding extends ViewDataBinding {

    public static final int UNSET_TAG = 0;
    public final MaterialButton actionButton;
    public final MaterialTextView displayText;

    public RemoveItemBinding(Object bindingComponent, View root
            , int localFieldCount
            , MaterialButton actionButton, MaterialTextView displayText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.displayText = displayText;
    }
}
