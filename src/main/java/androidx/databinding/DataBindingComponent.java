package androidx.databinding;

/**
 * The component that the data-binding compiler generates into every app. This app's binding
 * adapters are all static, so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
