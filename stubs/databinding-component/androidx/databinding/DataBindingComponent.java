// Stand-in for androidx.databinding.DataBindingComponent: the Android Gradle plug-in's data-binding
// compiler generates this per app and no artifact holds it. It is empty because the app's only
// @BindingAdapter is static, so no component has to supply adapter instances.
package androidx.databinding;

public interface DataBindingComponent {
}
