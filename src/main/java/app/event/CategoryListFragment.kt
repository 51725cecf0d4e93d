/*
 * Shows a list backed by a NearbyViewModel whose optionID is taken from the "category" argument.
 * That same category value then chooses the theme, the flag passed to setupBar, whether a list
 * divider is used and whether favorites are requested on resume. Taps from the adapter come back
 * to this fragment and are passed on to the host activity's ViewModelHost. The host must implement
 * all five listener interfaces, or attaching fails.
 */
package app.event

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModelProvider
import app.divider.ListDividerDecoration
import app.home.NearbyViewModel
import app.listeners.ViewModelHost
import app.view.BaseFragment2
import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel

class CategoryListFragment() : BaseFragment2(), ViewModelHost {

    var listListener: ListListener? = null
    var mainListener: ViewModelHost? = null
    var navigationListener: NavigationListener? = null
    var detailListener: DetailListener? = null
    var categoryListener: CategoryListener? = null
    /**
     * Must be assigned before viewModel is first read, otherwise reading this lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so viewModelFactory is only read on first use; the provider is scoped to this
     * fragment.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, viewModelFactory)[NearbyViewModel::class.java]
    }
    override val viewModel: NearbyViewModel
        get() = viewModelLazy.value

    /**
     * Null until onActivityCreated reads the arguments.
     */
    private var category: Int? = null

    /**
     * Category 1 gets one theme; every other value, including null and 0, gets the other.
     */
    override val themeResId: Int get() = when(category){
        1 -> 2131951791
        else -> 2131952012
    }

    override fun onActivityCreated() {
        // getInt gives 0 when the bundle lacks the key, so category is null only when there are no
        // arguments at all; without the key, optionID becomes 0.
        category = arguments?.getInt("category")
        if (category != null) {
            viewModel.optionID.value = category
        }

        // optionID is set before the base setup runs, so it is already in place when that setup
        // uses the view model.
        super.onActivityCreated()
        // All four adapter callbacks land here and are relayed to the host through the listener
        // fields.
        adapter.itemListener = this
        adapter.favoriteListener = this
        adapter.detailListener = this
        adapter.categoryListener = this
    }

    override fun onViewCreated() {
        onActivityCreated()

        // Categories 1, 2 and 3 pass true; anything else, for example 0 or 4, passes false.
        when(category){
            1,2,3 -> setupBar(true)
            else -> setupBar(false)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // The fragment itself is the lifecycle owner here, so onDestroyView removes this observer
        // by hand.
        viewModel.nearby.observe(this, ResultObserver(0, this))
    }

  /**
   * Only category 1 loads favorites, and only when the preferences hold an "accessToken", which is
   * sent as a Bearer header.
   */
  private fun loadFavorites(){
    category?.let { category ->
        if (category == 1) {
          preferences?.getString("accessToken", null)?.let { accessToken ->
            viewModel.observeFavoriteEvents("Bearer $accessToken")
          }
        }
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so favorites are requested again each time the screen returns.
    loadFavorites()
  }

  override fun onDestroyView(){
        // Drops observers owned by this fragment so that a new view does not add a second observer
        // on top of the old one.
        viewModel.nearby.removeObservers(this)
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The casts run in order and the first one that fails stops the rest, so earlier fields
        // may already be set when the exception is rethrown.
        try {
            listListener = context as ListListener
            mainListener = context as ViewModelHost
            navigationListener = context as NavigationListener
            detailListener = context as DetailListener
            categoryListener = context as CategoryListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnHeadlineSelectedListener")
        }
    }

    override fun createThemedContext() : ListDividerDecoration? {
        return when(category) {
            // Categories 1 and 3 get a divider; with no context, the result is null.
            1, 3 -> context?.let { ListDividerDecoration(it, 0) }
            else -> null
        }
    }

    override fun showNearbyItem(nearbyVM: NearViewModel, tag: Int, title: String?, iconDrawable: Drawable?) {
      // Forwarded to the host; nothing happens if mainListener is null.
      mainListener?.showNearbyItem(nearbyVM, tag, title, iconDrawable)
    }

  override fun showNearbyDetail(nearbyVM: NearViewModel) {
    mainListener?.showNearbyDetail(nearbyVM)
  }
}
