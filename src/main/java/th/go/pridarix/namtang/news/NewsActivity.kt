/*
 * Hosts the news list and the news detail screens in the single fl_main container. On first
 * creation onCreate shows the detail when the intent carries a news id, and the list otherwise.
 * Going back or up from a detail that was never put on the back stack slides the list in instead
 * of closing the activity. Every other back press goes to the base handling.
 */
package th.go.pridarix.namtang.news

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.binding.contentView
import app.view.BaseActivity
import news.detail.NewsDetailFragment
import news.detail.NewsListFragment
import news.detail.NewsSelectionListener
import th.go.pridarix.namtang.R
import app.ui.binding.ToolbarBaseBinding as ActivityNewsBinding

class NewsActivity : BaseActivity(), NewsSelectionListener {

    private val binding: ActivityNewsBinding by contentView(R.layout.activity_news)

    override fun getBinding2(): ViewDataBinding = binding

    override fun handleBackPress() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_main)
        // The replace below is not added to the back stack, so the count stays 0. A second back,
        // now from the list, falls through to super and leaves.
        if (supportFragmentManager.backStackEntryCount == 0 && fragment is NewsDetailFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_left_in,
                R.anim.slide_right_out,
                R.anim.slide_left_in_news,
                R.anim.slide_right_out_detail
            )
            transaction.replace(R.id.fl_main, NewsListFragment())
            transaction.commit()
        } else {
            super.handleBackPress()
        }
    }

    override fun initViews() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        // On recreation the fragment manager restores fl_main itself, so adding a fragment here
        // again would stack a second one.
        if (savedInstanceState == null) {
            val fragment: Fragment
            val transaction = supportFragmentManager.beginTransaction()
            // A missing NEWS_ID reads as 0 and becomes "0", so the string extra newsId is tried
            // next. If that is absent too, toString() on null gives "null", which picks the list.
            // Examples: NEWS_ID 42 gives detail "42"; only newsId "17" gives detail "17"; neither
            // extra gives the list.
            var newsId = intent.getIntExtra("NEWS_ID", 0).toString()
            if (newsId == "0") {
                newsId = (intent.getStringExtra("newsId") as String?).toString()
            }
            if (newsId == "null") {
                fragment = NewsListFragment()
                transaction.add(R.id.fl_main, fragment)
            } else {
                fragment = NewsDetailFragment()
                fragment.arguments = Bundle().apply {
                    putString("news_id", newsId)
                }
                transaction.add(R.id.fl_main, fragment)
            }
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Up goes through the same back logic, so it also turns a detail into the list. Other items
     * return false and get default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            handleBackPress()
            true
        }
        else -> false
    }

}
