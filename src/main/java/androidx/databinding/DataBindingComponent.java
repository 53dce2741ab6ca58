package androidx.databinding;

/**
 * The app's binding component. It declares no adapter getters, because the app's only
 * binding adapter is static and needs no instance.
 */
public interface DataBindingComponent {
}
