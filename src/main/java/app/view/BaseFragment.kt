package app.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import injection.Injectable

/**
 * Base of the screens' fragments, injected before they attach: once the view exists, a subclass
 * sets up its views, then observes its view model.
 */
abstract class BaseFragment : Fragment(), Injectable {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    open fun setupViews() {}

    open fun observeViewModel() {}
}
