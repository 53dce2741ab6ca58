// Stand-in for androidx.compose.ui:ui-viewbinding (AndroidViewBinding): the registry does not serve
// that artifact. It inflates the view binding inside an AndroidView and runs update on it.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

/**
 * Shows the layout of a view binding made by [factory] (called once, with a throw-away parent and
 * attachToParent = false); [update] runs on the binding after it is made and on every recomposition.
 */
@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    // Nothing is cleaned up when this leaves composition. The library's AndroidViewBinding also
    // removes fragments that were added under FragmentContainerViews in the layout at that point.
    val bindingHolder = remember { BindingHolder<T>() }
    AndroidView(
        factory = { context ->
            val binding = factory(LayoutInflater.from(context), FrameLayout(context), false)
            bindingHolder.binding = binding
            binding.root
        },
        modifier = modifier,
        update = { bindingHolder.binding?.update() }
    )
}

private class BindingHolder<T : ViewBinding> {
    var binding: T? = null
}
