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
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import app.drawer.NavDrawerActivity
import suggest.SuggestHost
import app.search.suggest.SuggestRouteFragment
import th.go.pridarix.namtang.R
import app.guide.callbacks.TripMapFragment2

class TripInfoActivity : NavDrawerActivity(), SuggestHost {
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            handleBackPress()
            return true
        }
        return false
    }

    override fun initPreferences() {
        super.initPreferences()
        // The category comes from the "KEY" extra and is -1 when absent.
        category = intent.getIntExtra("KEY", -1)
    }

    override fun handleBackPress() {
        // Back goes to the parent handler only while the search container is shown. Otherwise it
        // reopens the search.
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
        // Only on first creation. A recreated activity gets its fragment restored.
        savedInstanceState ?: run {
            // allowStateLoss lets this commit proceed after state is saved instead of throwing.
            supportFragmentManager.commit(allowStateLoss = true) {
                add(R.id.map_container, SuggestRouteFragment())
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.openSearch.observe(this, Observer { optPlace ->
            optPlace.handleWithDefault(searchExecutor) { place ->
                focusSearchBox()
            }
        })
    }

    override fun initViewListeners() {
        super.initViewListeners()
        binding2.toolbarTitle.visibility = View.GONE
        binding2.searchBox.run {
            visibility = View.VISIBLE
            // Gaining focus also brings up the soft keyboard.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) focusSearchBox()
            }
            requestFocus()
        }
        binding2.back.setOnClickListener {
            handleBackPress()
        }
    }

    override fun createClickListener2(): View.OnClickListener = View.OnClickListener {
        openSearch()
    }

    override fun createCategoryFragment(): Fragment = TripMapFragment2()

    override fun openSearch(): Unit = binding2.run {
        searchContainer.isVisible = true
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

    override fun onPlaceSelected(address: String, viewId: Int, latitude: String, longitude: String) {
        // The keyboard is hidden from whichever view holds focus, and that focus is then dropped.
        val view = this.currentFocus
        if (view != null) {
            // now assign the system
            // service to InputMethodManager
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        }
        (supportFragmentManager.findFragmentById(R.id.map_container) as? SuggestRouteFragment)?.run {
            viewModel.suggestionList.l(emptyList())
            viewModel.hintList.l(true)
        }
        // Runs 300 ms later on the main thread. The second argument is true only for picks made
        // from search_input2.
        Handler(Looper.getMainLooper()).postDelayed({
            searchOnMap.onPlaceSelected(address, viewId == R.id.search_input2, longitude)
            hideModePicker()
        }, 300)
    }

    companion object {
        const val defaultMode = 0
    }
}
