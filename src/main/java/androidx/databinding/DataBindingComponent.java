package androidx.databinding;

/**
 * The component handed to every binding. The data binding compiler generates this interface with
 * one getter per instance binding adapter; the app's adapters are all static, so it declares none.
 */
public interface DataBindingComponent {
}
