package app.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import app.divider.ListDividerDecoration
import app.listeners.ListAdapter
import app.ui.binding.TicketListBinding
import config.DiffConfig1
import injection.Injectable
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel
import th.go.pridarix.namtang.R

/**
 * Base of the list screens (layout fragment_base_list): a list of rows with a loading view, a status
 * line for no connection / nothing found / failure, a search bar and a header bar. The fragment is
 * injected before it attaches. Once the view exists the list is set up, then the screen's own
 * setup runs (setupViews, or setupView, or onViewCreated, whichever it overrides; each of those
 * starts its screen's arguments with setupHost, bindArguments or onActivityCreated), then the view
 * model's rows, loading flag and status are observed together with the screen's own observers
 * (observeData, observeViewModel or setupListeners), and last the screen loads its first content.
 */
abstract class BaseFragment2 : Fragment(), Injectable {

    lateinit var binding: TicketListBinding

    lateinit var adapter: ListAdapter

    val listAdapter: ListAdapter get() = adapter

    /** The signed-in user's preferences ("user"), read by screens that need the access token. */
    var preferences: SharedPreferences? = null

    open val viewModel: BaseViewModel? get() = null

    /** The text shown when nothing is found (CategoryListFragment picks it by category). */
    open val themeResId: Int get() = R.string.no_results

    override fun onAttach(context: Context) {
        super.onAttach(context)
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_list, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ListAdapter(DiffConfig1())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        createItemDecoration()?.let { binding.recyclerView.addItemDecoration(it) }
        setupViews()
        viewModel?.let {
            it.items.observe(viewLifecycleOwner, StateObserver(this, 0))
            it.isLoading.observe(viewLifecycleOwner, StateObserver(this, 1))
            it.emptyState.observe(viewLifecycleOwner, StateObserver(this, 2))
        }
        observeData()
        loadInitialPage()
    }

    open fun setupHost() = bindArguments()

    open fun bindArguments() = onActivityCreated()

    open fun onActivityCreated() {}

    open fun setupViews() = setupView()

    open fun setupView() = onViewCreated()

    open fun onViewCreated() {}

    open fun observeData() = observeViewModel()

    open fun observeViewModel() = setupListeners()

    open fun setupListeners() {}

    open fun loadInitialPage() = loadContent()

    open fun loadContent() {}

    open fun createItemDecoration(): ListDividerDecoration? = getHeaderConfig()

    open fun getHeaderConfig(): ListDividerDecoration? = createThemedContext()

    open fun createThemedContext(): ListDividerDecoration? = getHeader()

    open fun getHeader(): ListDividerDecoration? = context?.let { ListDividerDecoration(it) }

    /** The list's adapter, through which a row host gets the list's clicks. */
    fun getMapHelper(): ListAdapter = adapter

    fun submitItems(items: List<*>) = onTripsLoaded(items)

    /** Shows the view model's rows in the list. */
    open fun onTripsLoaded(trips: List<Any?>) {
        @Suppress("UNCHECKED_CAST")
        adapter.submitList(trips as List<BaseListViewModel>)
    }

    /** The text shown when nothing is found. */
    open fun getStatusMessage(): Int = themeResId

    /** Shows or hides the search bar above the list. */
    fun setupBar(show: Boolean) {
        binding.includedTicket.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows or hides the header bar above the list. */
    fun showToolbar(show: Boolean) {
        binding.includedHeader.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun scrollToPosition(position: Int) = binding.recyclerView.scrollToPosition(position)

    fun showLoading(show: Boolean) {
        binding.loadingView.visibility = if (show) View.VISIBLE else View.GONE
    }
}
