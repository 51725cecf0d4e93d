/*
 * Screen for looking up a transit line, built on the nav drawer base. On first creation it adds
 * SuggestRouteFragment to the search container. Each edit of the search box sets query, which
 * initData observes. When a suggestion is picked, onRouteSelected hides the keyboard and clears
 * the suggestions. After 300 ms it closes the search, puts the line's transport type in the title
 * and hands the route id to TripMapFragment2's view model. Back with the search hidden reopens it,
 * so the base back handling runs only while the search is open.
 */
package th.go.pridarix.namtang.tripinfo

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.commit
import androidx.lifecycle.MutableLiveData
import app.drawer.NavDrawerActivity
import app.event.ResultObserver
import app.search.suggest.SuggestRouteListener
import app.search.suggest.SuggestRouteFragment
import th.go.pridarix.namtang.R
import app.guide.callbacks.TripMapFragment2

/**
 * Trip (line) info: a line search whose suggestions (SuggestRouteFragment) open the picked line in
 * the sheet's TripMapFragment2.
 */
class TripInfoActivity : NavDrawerActivity(), SuggestRouteListener {

    /** The typed line search; ResultObserver searches or shows the history. */
    val query = MutableLiveData<String>()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            handleBackPress()
            return true
        }
        return false
    }

    override fun initPreferences() {
        super.initPreferences()
        // Read after the base preferences are set up; -1 when the intent has no "KEY" extra.
        category = intent.getIntExtra("KEY", -1)
    }

    override fun handleBackPress() {
        if (binding2.searchContainer.isVisible)
            super.handleBackPress()
        else
            openSearch()
    }

    override fun initViews() {
        super.initViews()
        binding2.search.setImageResource(R.drawable.ic_top_search)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, so a restored fragment is not added twice. allowStateLoss lets
        // the commit go through even after state was saved, and that commit may then be lost.
        savedInstanceState ?: run {
            supportFragmentManager.commit(allowStateLoss = true) {
                add(R.id.search_route_container, SuggestRouteFragment())
            }
        }
    }

    override fun initData() {
        super.initData()
        // Bound to this activity's lifecycle, so updates stop once it is destroyed.
        query.observe(this, ResultObserver(5, this))
    }

    override fun initViewListeners() {
        super.initViewListeners()
        binding2.toolbarTitle.visibility = View.GONE
        binding2.searchBox.run {
            visibility = View.VISIBLE
            // Each time the box gains focus the keyboard is asked for again.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) focusSearchBox()
            }
            // Each edit sets query, including one that clears the box; a null Editable sets null.
            doAfterTextChanged { query.value = it?.toString() }
            // Called after the focus listener is attached, so this first focus also shows the
            // keyboard.
            requestFocus()
        }
        binding2.back.setOnClickListener {
            handleBackPress()
        }
    }

    /**
     * A click on this listener reopens the search panel.
     */
    override fun createClickListener2(): View.OnClickListener = View.OnClickListener {
        openSearch()
    }

    /**
     * onRouteSelected later looks for a TripMapFragment2 in fragment2; its safe cast does nothing
     * if another fragment is there.
     */
    override fun createCategoryFragment(): Fragment = TripMapFragment2()

    override fun openSearch(): Unit = binding2.run {
        searchContainer.isVisible = true
        // The grey_100 background sets the input apart while the search is open.
        searchInput.setBackgroundColor(ContextCompat.getColor(this@TripInfoActivity, R.color.grey_100))
        focusSearchBox()
    }

    fun focusSearchBox() {
        binding2.searchBox.run {
            requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, 0)
        }
    }

    override fun onRouteSelected(transportType: String, routeId: Int, transportPrice: String, url: String) {
        val view = this.currentFocus
        // currentFocus is null when no view holds focus; the keyboard is then left as it is.
        if (view != null) {
            // now assign the system
            // service to InputMethodManager
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        }
        (supportFragmentManager.findFragmentById(R.id.search_route_container) as? SuggestRouteFragment)?.run {
            viewModel.setResult(emptyList<Any>())
        }
        // Runs 300 ms later on the main thread: the search closes and the sheet's trip view loads
        // the picked line.
        Handler(Looper.getMainLooper()).postDelayed({
            // If the fragment, its view model or waitTimes is null, the route id is dropped and
            // only the search closes and the title changes.
            binding2.searchContainer.isVisible = false
            binding2.titleText.text = transportType
            (supportFragmentManager.findFragmentById(R.id.fragment2) as? TripMapFragment2)?.viewModel?.waitTimes?.value = routeId
        }, 300)
    }

    companion object {
        const val defaultMode = 0
    }
}
