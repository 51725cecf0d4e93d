package app.binding

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.reflect.KProperty

/**
 * An activity's data binding: the first read sets the activity's content from the layout, later
 * reads return the same binding.
 */
class ContentView<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) {
    private var binding: T? = null

    operator fun getValue(activity: Activity, property: KProperty<*>): T =
        binding ?: DataBindingUtil.setContentView<T>(activity, layoutId).also { binding = it }
}

fun <T : ViewDataBinding> contentView(@LayoutRes layoutId: Int) = ContentView<T>(layoutId)
