/*
 * Shows a mixed list of transit rows (nearby stops, favourites, news, route guides, stop
 * timelines, search results, passing trips and more) in one RecyclerView. getItemViewType reads
 * each model's viewType, and onCreateViewHolder turns that number into a matching binding and
 * holder. onBindViewHolder then works in two passes over the same holder: first it fills the views
 * from the model, then it attaches click listeners that are given this adapter plus the position
 * or the model. The nullable fragment fields are set by the host screen, and locationDelegate must
 * be set before rows are created because the guide holder reads it once. toggleStopDetail opens or
 * closes the expandable part of a stop-detail row.
 */
package app.listeners

import app.callbacks.ClickDispatcher
import app.event.CategoryListFragment
import app.event.NearbyDetailFragment
import app.guide.callbacks.GuideFragment2
import app.search.stop.SearchStopFragment
import app.search.suggest.SuggestRouteFragment
import app.search.ui.RouteFragment
import app.view.BaseFragment2
import snackbar.ClickHandler
import config.DiffConfig1

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import ui.holder.EventViewHolder
import ui.holder.FavoriteViewHolder
import ui.holder.HistoryCurrentViewHolder
import ui.holder.HistoryHeaderViewHolder
import ui.holder.HistoryItemViewHolder
import ui.holder.ImportantViewHolder
import ui.holder.NearItemViewHolder as NearViewHolder
import ui.holder.NewsItemViewHolder as NewsViewHolder
import ui.holder.ItemDetailViewHolder as PassingTripViewHolder
import ui.holder.PlaceViewHolder
import ui.holder.PoiResultViewHolder
import ui.holder.RouteResultViewHolder
import ui.holder.SearchResultViewHolder
import ui.holder.ShareViewHolder
import ui.holder.StopClickListener
import ui.holder.StopDetailViewHolder
import ui.holder.StopViewHolder
import ui.holder.SuggestViewHolder
import ui.holder.TripDetailViewHolder

import kotlin.math.ceil

import locale.LocaleStrings
import news.detail.NewsListFragment

import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel
import th.go.pridarix.namtang.util.list.viewmodel.EventViewModel
import th.go.pridarix.namtang.util.list.viewmodel.FavoriteViewModel
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel
import th.go.pridarix.namtang.util.list.viewmodel.HistoryCurrentViewModel
import th.go.pridarix.namtang.util.list.viewmodel.HistoryHeaderViewModel
import th.go.pridarix.namtang.util.list.viewmodel.HistoryItemViewModel
import th.go.pridarix.namtang.util.list.viewmodel.ImportantViewModel
import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel
import th.go.pridarix.namtang.util.list.viewmodel.NewsViewModel
import th.go.pridarix.namtang.util.list.viewmodel.PassingTripViewModel
import th.go.pridarix.namtang.util.list.viewmodel.PlaceParam
import th.go.pridarix.namtang.util.list.viewmodel.PoiResultViewModel
import th.go.pridarix.namtang.util.list.viewmodel.RouteResultViewModel
import th.go.pridarix.namtang.util.list.viewmodel.SearchResultViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopDetailViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel
import th.go.pridarix.namtang.util.list.viewmodel.SuggestViewModel
import th.go.pridarix.namtang.util.list.viewmodel.TripDetailViewModel

import app.ui.binding.ItemBinding
import app.ui.binding.ItemLayoutBinding
import app.ui.binding.ItemDetailBinding2
import app.ui.binding.ItemDetailBinding3
import app.ui.binding.EventBinding
import app.ui.binding.FavoriteBinding
import app.ui.binding.HistoryCurrentBinding
import app.ui.binding.HistoryHeaderBinding
import app.ui.binding.HistoryItemBinding
import app.ui.binding.ImportantBinding
import app.ui.binding.LocaleChecker
import app.ui.binding.NearItemBinding
import app.ui.binding.NewsItemBinding
import app.ui.binding.PlaceBinding
import app.ui.binding.PoiResultBinding
import app.ui.binding.RouteResultBinding
import app.ui.binding.SearchResultBindingImpl as SearchResultBinding
import app.ui.binding.StopBinding
import app.ui.binding.StopDetailBinding2
import app.ui.binding.SuggestBinding
import app.ui.binding.TripDetailBinding

/**
 * The DiffConfig1 passed in goes straight to the AndroidX ListAdapter, which uses it to compare
 * old and new models when a list is submitted. Rows are therefore only rebound for items the diff
 * reports as changed.
 */
class ListAdapter(itemDiff: DiffConfig1) : androidx.recyclerview.widget.ListAdapter<BaseListViewModel, RecyclerView.ViewHolder>(itemDiff) {


    /**
     * Fragment references set from outside. In this class only locationDelegate is read; the
     * others are reachable by the listener objects through the adapter they receive.
     */
    var itemListener: BaseFragment2? = null
    var passingTripListener: NearbyDetailFragment? = null
    var favoriteListener: CategoryListFragment? = null
    var detailListener: CategoryListFragment? = null
    var categoryListener: CategoryListFragment? = null
    var newsListener: NewsListFragment? = null
    var pendingSelection: Any? = null
    var statusColorsProvider: RouteFragment? = null
    var dataSource: BaseFragment2? = null
    /**
     * Its presence decides shareEnabled for each guide holder at creation time. Changing it later
     * does not affect holders that were already created.
     */
    var locationDelegate: GuideFragment2? = null
    var connectionHandler: SearchStopFragment? = null
    var networkMonitor: SuggestRouteFragment? = null

    // Public, so that the row click listeners can read the row's model.
    public override fun getItem(position: Int): BaseListViewModel = super.getItem(position)

    /**
     * The number returned here must be one that onCreateViewHolder handles, otherwise row creation
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        return (getItem(position) as BaseListViewModel).viewType
    }


    /**
     * 0 = near
     * 1 = favorite
     * 2 = important
     * 3 = event
     * 5 = places
     * 6 = selectedGuide
     * 7 = HistoryHeader
     * 8 = HistoryItem
     * 10 = stop
     * 11 = stopDetail
     * 12 = tripDetail
     * 13 = search suggest
     * 14 = Search result item
     * 15 = poi
     * 16 = HistoryCurrent
     * 23 = route result
     * 25 = news
     * 28 = passing trip
     */

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // To display data to viewholder
        if (holder is NearViewHolder) {
            // Each holder type is paired with exactly one model class. If a model's viewType maps
            // to a different holder, this cast throws ClassCastException.
            val model = getItem(position) as NearViewModel
            holder.binding.setViewModel(model)
            // executePendingBindings applies the data binding at once rather than on the next
            // frame, so the row is measured with its new content. Without it, a recycled row can
            // briefly show the previous item.
            holder.binding.executePendingBindings()
        }else if(holder is FavoriteViewHolder){
            val model = getItem(position) as FavoriteViewModel
            holder.binding.setViewModel(model)
            holder.binding.executePendingBindings()
        } else if(holder is ImportantViewHolder){
            val model = getItem(position) as ImportantViewModel
            holder.binding.setViewModel(model)
            holder.binding.executePendingBindings()
        } else if(holder is EventViewHolder){
            val model = getItem(position) as EventViewModel
            holder.binding.setViewModel(model)
            holder.binding.executePendingBindings()
        } else if(holder is NewsViewHolder){
            val model = getItem(position) as NewsViewModel
            holder.binding.setViewModel(model)
            holder.binding.executePendingBindings()
        } else if(holder is PlaceViewHolder){
            // Place rows bind through setPlaceParam, not setViewModel, because their binding
            // declares a variable of that name.
            val model = getItem(position) as PlaceParam
            holder.binding.setPlaceParam(model)
            holder.binding.executePendingBindings()
        } else if(holder is ShareViewHolder) {
            // Route-guide row (viewType 6). The row is built by hand: a strip of tags, one per
            // taxi or transit leg with wait times and separators between them, followed by the
            // duration, price and distance headers.
            val model = getItem(position) as GuideItemViewModel
            val guide = holder.binding

            // shareEnabled is fixed when the holder is created (true when locationDelegate was
            // set). It swaps which of the two header groups is shown.
            if (holder.shareEnabled){
                guide.groupTop.visibility = View.GONE
                guide.groupBottom.visibility = View.VISIBLE
            } else {
                guide.groupTop.visibility = View.VISIBLE
                guide.groupBottom.visibility = View.GONE
            }

            val tagContainer = guide.tagsFlexbox
            // Holders are recycled, so the tags left from the previous item must be removed before
            // new ones are added. Without this, tags would pile up across binds.
            tagContainer.removeAllViews()

            // separator kind to put before the next tag, -1 while no tag was added yet
            var lastHasTaxi = -1

            // Collects the visible text of each tag in order. It is later joined into one spoken
            // description of the whole route.
            val a11yTexts = mutableListOf<String>()

            // For the legs [taxi, taxi, bus], leg 0 is skipped because the next leg is also a
            // taxi. Leg 1 adds one taxi tag and sets the separator kind to 1. Leg 2 has a tripId,
            // so a separator of kind 1 is added and then the bus tag. Legs that are neither the
            // last taxi of a run nor have a tripId add nothing.
            if (model.guideList != null) model.guideList!!.forEachIndexed{ index, x ->
                // consecutive taxi legs are shown as a single taxi tag
                if (x.useTaxi == true && (index == model.guideList!!.lastIndex || model.guideList!![index + 1].useTaxi != true)){
                    // A separator is added only when some tag already exists, so the strip never
                    // starts with one.
                    if (lastHasTaxi > -1) tagContainer.addView(holder.inflateView(lastHasTaxi))
                    lastHasTaxi = 1
                    // Marks the model as containing a taxi leg, so other code reading the model
                    // can tell.
                    model.set_hasTaxi(true)
                    val taxiContext = holder.context
                    val taxiView = ItemContainerView(taxiContext)
                    // Every tag in this row is built by inflating the same layout resource into a
                    // fresh ItemContainerView. The views inside are then looked up by the same
                    // numeric ids.
                    View.inflate(taxiContext, 2131558580, taxiView)
                    // Taxi tags have no route colour, so the colour strip is hidden. INVISIBLE
                    // keeps its space so tags stay aligned.
                    taxiView.findViewById<FrameLayout>(2131362400).visibility = View.INVISIBLE
                    val taxiIcon = taxiView.findViewById<AppCompatImageView>(2131362573)
                    taxiIcon.setImageResource(R.drawable.ic_bottom_taxi)
                    // SRC_IN repaints the icon's opaque pixels in the taxi colour and keeps its
                    // shape.
                    taxiIcon.setColorFilter(ContextCompat.getColor(holder.context, R.color.taxi), android.graphics.PorterDuff.Mode.SRC_IN);
                    taxiView.findViewById<AppCompatTextView>(2131362576).text = holder.context.resources.getString(R.string.taxi)
                    a11yTexts.add(holder.context.resources.getString(R.string.taxi))
                    tagContainer.addView(taxiView)
                } else if (x.tripId != null) {
                    if (lastHasTaxi > -1) tagContainer.addView(holder.inflateView(lastHasTaxi))

                    // A wait tag appears before the trip tag only for a positive waitTime, which
                    // is in seconds. A null or 0 value shows no wait tag.
                    if (x.waitTime != null && x.waitTime > 0.0){

                        val waitContext = holder.context
                        val waitView = ItemContainerView(waitContext)
                        View.inflate(waitContext, 2131558580, waitView)
                        waitView.findViewById<AppCompatImageView>(2131362573).setImageResource(R.drawable.ic_bottom_wait)

                        val waitCount = waitView.findViewById<AppCompatTextView>(2131362576)
                        // Worked values: 45 or 60 gives less_min, 150 gives ceil(2.5) = 3 minutes
                        // passed to formatDuration, and 3600 or more gives more_hour.
                        val wait = if (x.waitTime <= 60) {
                            ContextCompat.getString(holder.context, R.string.less_min)
                        } else {
                            if (x.waitTime >= 3600) ContextCompat.getString(holder.context, R.string.more_hour) else LocaleStrings.formatDuration(kotlin.math.ceil((x.waitTime / 60).toDouble()).toInt())
                        }


                        waitCount.text = wait
                        waitCount.setTextColor(ContextCompat.getColor(holder.context, R.color.wait_count))
                        waitView.findViewById<View>(2131361912).background = holder.context.getDrawable(R.drawable.guide_wait_time_backgound)
                        waitView.findViewById<FrameLayout>(2131362400).visibility = View.INVISIBLE
                        tagContainer.addView(waitView)
                        // A separator of kind 2 always follows the wait tag, so the trip tag that
                        // comes next is visually linked to its wait.
                        tagContainer.addView(holder.inflateView(2))
                    }


                    val tripContext = holder.context
                    val view = ItemContainerView(tripContext)
                    View.inflate(tripContext, 2131558580, view)
                    val iconView = view.findViewById<AppCompatImageView>(2131362573)

                    iconView.let {
                        // The icon URL is built from the previous leg's stopIconUrlHD (index - 1),
                        // not this leg's, by appending it to a fixed base address. Glide loads it
                        // asynchronously into the tag's image view.
                        Glide.with(it).load("https://api.transit.example/" + model.guideList!![index -1].stopIconUrlHD)
                            .into(it)
                    }

                    val contentView = view.findViewById<AppCompatTextView>(2131362576)
                    val text = if (x.instructionText != null) x.instructionText!! else ""
                    val spannable = SpannableString(text)
                    // Everything from the first "(" to the end of the instruction is coloured. For
                    // "Bus 8 (Central)" only "(Central)" gets guide_text_from. Text without "("
                    // stays plain.
                    val startIndex = text.indexOf("(")
                    if (startIndex != -1) {
                        val con = contentView.context
                        val color = ContextCompat.getColor(con, R.color.guide_text_from)
                        val span = ForegroundColorSpan(color)
                        spannable.setSpan(
                            span,
                            startIndex,
                            text.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    contentView.text = spannable

                    val colorView =  view.findViewById<FrameLayout>(2131362400)
                    // routeColor is a hex string without "#", for example "FF0000".
                    // Color.parseColor throws IllegalArgumentException if the string is not a
                    // valid colour.
                    if (x.routeColor != null){
                        val background = colorView.background
                        // The filter is set on the strip's background drawable object. Drawables
                        // from the same resource can share state, so the colour applies to that
                        // drawable as loaded here.
                        background.setColorFilter(Color.parseColor("#" + x.routeColor), PorterDuff.Mode.SRC_ATOP)
                        colorView.visibility = View.VISIBLE
                    } else {
                        colorView.visibility = View.INVISIBLE
                    }

                    if (x.instructionText != null) a11yTexts.add(x.instructionText)

                    tagContainer.addView(view)
                    // After any trip tag, the next tag is preceded by a separator of kind 1.
                    lastHasTaxi = 1

                }
            }

            // Runs when no taxi or trip tag was added, for example on a walking-only route. One
            // default tag is shown with the first instruction that is not the walk string, or the
            // travel_distance string if there is none. For the legs ["Walk", "Go to exit 3"], it
            // shows "Go to exit 3".
            if (tagContainer.childCount == 0){
                val dumsyContext = holder.context
                val dumsyTextView = ItemContainerView(dumsyContext)
                View.inflate(dumsyContext, 2131558580, dumsyTextView)
                val contentString = holder.context.resources.getString(R.string.travel_distance)
                var sendew = contentString
                val guides = model.guideList
                if (guides != null) {
                    for (instruction in guides) {
                        val instructionText = instruction.instructionText
                        if (instructionText != null && instructionText != holder.context.resources.getString(R.string.walk) && sendew == holder.context.resources.getString(R.string.travel_distance)){
                            sendew = instructionText
                            break
                        }
                    }
                }
                dumsyTextView.findViewById<FrameLayout>(2131362400).visibility = View.INVISIBLE
                dumsyTextView.findViewById<AppCompatImageView>(2131362573).setImageResource(R.drawable.ic_bottom_default)
                dumsyTextView.findViewById<AppCompatTextView>(2131362576).text = sendew
                a11yTexts.add(sendew)
                if (lastHasTaxi > -1){
                    tagContainer.addView(holder.inflateView(lastHasTaxi))
                }
                tagContainer.addView(dumsyTextView)
            }


            // Tag texts are joined with the Thai or English word for "then", for example "Taxi
            // then Bus 8 (Central)", so screen readers read the route as one sentence.
            tagContainer.contentDescription =
                if (LocaleChecker.isLanguage("th")) a11yTexts.joinToString(separator = " จากนั้น ") else a11yTexts.joinToString(separator = " then ")

            // getVisible returns a View visibility constant that is applied directly to the tags
            // layout.
            guide.tagsLayout.visibility = model.getVisible()

            val dateText = guide.dateText
            // getInterval goes through formatDuration, and then each run of digits is made bold.
            // If the text were "1 h 25 min", the "1" and "25" would be bold. The end index is last
            // + 1 because IntRange is inclusive while setSpan's end is exclusive.
            val finalTime = LocaleStrings.formatDuration(model.getInterval())
            val dateTextSpan = SpannableStringBuilder(finalTime)
            """\d+""".toRegex().findAll(finalTime).iterator().forEach {
                dateTextSpan.setSpan(StyleSpan(Typeface.BOLD), it.range.first, it.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            dateText.text = dateTextSpan

            // True if any leg has a tripId. return@forEach only ends the current lambda call, so
            // every leg is still visited, but the result is the same.
            var hasTrip = false
            if (model.guideList != null) model.guideList!!.forEach {
                if (it.tripId != null){
                    hasTrip = true
                    return@forEach
                }
            }

            // The price is shown only when it is above 0 and the route has at least one trip leg.
            // Otherwise both price views are cleared, so a recycled row never keeps an old price.
            if (model.getPrice() > 0.0){
                val price = model.getPrice()
                val priceNumber = price.toInt()
                // Whole amounts drop the decimal: 25.0 is shown as "25" and 25.5 as "25.5".
                val priceText = if (price == priceNumber.toDouble()) "$priceNumber" else "$price"

                if (hasTrip){
                    val priceHeader = if (LocaleChecker.isLanguage("th")) "$priceText บาท" else "$priceText baht"
                    guide.priceText.text = priceHeader
                    guide.statusText.text = priceHeader
                } else {
                    guide.priceText.text = ""
                    guide.statusText.text = ""
                }
            } else {
                guide.priceText.text = ""
                guide.statusText.text = ""
            }
            val distanceHeader = if (LocaleChecker.isLanguage("th")) "${model.distance} กม." else "${model.distance} km."


            // The distance gets a " | " prefix only when a price is shown, for example "25 baht |
            // 3.2 km." across the two views. The title view is given the same text as the
            // subtitle.
            guide.subtitleText.text = if (guide.priceText.text != "") " | $distanceHeader" else "$distanceHeader"
            guide.titleText.text = guide.subtitleText.text

        } else if (holder is HistoryHeaderViewHolder){
            // Header and current-history rows only flush their bindings here. No model is set on
            // them in this method.
            val model = getItem(position) as HistoryHeaderViewModel
            holder.binding.executePendingBindings()

        } else if (holder is HistoryCurrentViewHolder){
            val model = getItem(position) as HistoryCurrentViewModel
            holder.binding.executePendingBindings()

        } else if (holder is HistoryItemViewHolder){
            // active chooses between two looks. An active item has no background, zero margins and
            // the timeline icon. An inactive item gets selected_background, margins from the
            // guide_history_item dimens and the negative-dot icon.
            val model = getItem(position) as HistoryItemViewModel
            holder.binding.setViewModel(model)
            val map = holder.binding.rootLayout
            val hasFocus = model.active
            map.setBackgroundResource(if (hasFocus) 0 else R.drawable.selected_background)

            // The layout params object is changed in place. The change only takes effect once it
            // is passed back through setLayoutParams below.
            val params = map.layoutParams as RecyclerView.LayoutParams
            if (hasFocus) {
                params.topMargin = 0
                params.bottomMargin = 0
                params.setMarginStart(0)
                params.setMarginEnd(0)
            } else {
                val margin = holder.binding.root.context.resources.getDimensionPixelSize(R.dimen.guide_history_item_margin_x)
                params.setMarginStart(margin)
                params.setMarginEnd(margin)

                val marginY = holder.binding.root.context.resources.getDimensionPixelSize(R.dimen.guide_history_item_margin_y)
                params.bottomMargin = marginY
                params.topMargin = marginY
            }

            holder.binding.iconImage.setImageResource(if (hasFocus) R.drawable.ic_timeline else R.drawable.ic_negative_dot)

            holder.binding.executePendingBindings()

            // setLayoutParams requests a new layout. Assigning the margin fields alone would not
            // re-measure a recycled row whose margins changed.
            map.setLayoutParams(params)

        }  else if (holder is StopViewHolder){
            // Stop timeline row (viewType 10). One sub-row is built per child departure, and the
            // coloured icons, dividers and header are then shown or hidden depending on whether
            // there are children and a line colour.
            val model = getItem(position) as StopViewModel
            val code = model.id
            val items = model.children
            holder.binding.setViewModel(model)
            val itemLayout = holder.binding.root
            val iconSub = holder.binding.thirdIconView
            val lineSecond = holder.binding.secondDivider
            val lineFirst = holder.binding.firstDivider
            val childLayout = holder.binding.infoContainer
            val titleLayout = holder.binding.rootLayout
            val titleText = holder.binding.subtitleView
            val iconMain = holder.binding.secondIconView

            holder.binding.executePendingBindings()

            // Gives the holder a reference to this adapter, which it uses as its stop callbacks.
            holder.stopCallbacks = this

            titleText.text = ""
            titleLayout.visibility = View.GONE

            // The section title is shown only for the first four layout positions (0 to 3), and
            // only when the model has a title. Every other row clears and hides it, so recycled
            // rows do not keep a stale title.
            if (holder.layoutPosition <= 3 && model.title != null){
                titleText.text = model.title
                titleLayout.visibility = View.VISIBLE
            }

            // Child departures are rebuilt on every bind, so the old ones are removed first.
            childLayout.removeAllViews()

            items.forEach {
                val itemView = ItemLayoutBinding.inflate(LayoutInflater.from(holder.binding.root.context))

                val title = it.instructionText
                itemView.titleView.text = title
                itemView.countView.text = title

                // routeColor must be a hex string without "#". It tints both the plain title chip
                // and the container, and useColorAsBg decides which of the two is visible.
                val craline = ColorStateList.valueOf(Color.parseColor("#" + it.routeColor))

                itemView.titleView.backgroundTintList = craline
                itemView.container.backgroundTintList = craline

                if (it.useColorAsBg){
                    itemView.titleView.visibility = View.VISIBLE
                    itemView.constraintRoot.visibility = View.GONE
                } else {
                    itemView.titleView.visibility = View.GONE
                    itemView.constraintRoot.visibility = View.VISIBLE
                }

                itemView.subtitleView.text = it.tripHeadsign
                val color = ColorStateList.valueOf(Color.parseColor("#" + "F9F8F8"))
                itemView.subtitleView.backgroundTintList = color

                // interval is in seconds and is cut to whole minutes by integer division: 150
                // gives 2, and anything under 60 (or null) gives 0. A value of 0 leaves the detail
                // text empty.
                val time = (it.interval ?: 0) / 60

                val timeTextSend = if (time > 0) {
                    LocaleStrings.formatDuration(time)
                } else {
                    ""
                }
                itemView.detailView.text = timeTextSend

                // Each departure gets its own listener, given the holder, the child, the parent
                // model and the code 0.
                itemView.root.setOnClickListener (StopClickListener(holder, it, model, 0))
                childLayout.addView(itemView.root)
            }

            // With no code, the fallback grey aaaaaa colours the main icon and the first divider.
            val hexCode = model.code ?: "aaaaaa"
            val workingOP = Color.parseColor("#$hexCode")
            val coler = ColorStateList.valueOf(workingOP)

            iconMain.imageTintList = coler
            lineFirst.setBackgroundColor(workingOP)

            // line is an optional second colour for the lower divider and the small icon. mainOP
            // is only used when line is set, so the 0 fallback is never applied.
            val leftOP = model.line
            val mainOP = if (leftOP != null) Color.parseColor("#$leftOP") else 0
            if (leftOP != null) {
                lineSecond.visibility = View.VISIBLE
                // The small icon appears only on a row with a line colour and no children. When
                // children exist, their sub-rows take that place.
                iconSub.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                lineSecond.setBackgroundColor(mainOP)
                val mainColor = ColorStateList.valueOf(mainOP)
                iconSub.imageTintList = mainColor
            } else {
                iconSub.visibility = View.GONE
                lineSecond.visibility = View.GONE
            }

            lineFirst.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE

            (holder.binding.headerBinding.root as LinearLayout).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE

            itemLayout.visibility = View.VISIBLE
            // A row with a code and a line but no children is made INVISIBLE, not GONE, so it
            // still takes up its height in the timeline.
            if (code != null && items.isEmpty() && model.line != null){
                itemLayout.visibility = View.INVISIBLE
            }

            iconMain.visibility = View.VISIBLE
            // && binds tighter than ||, so the main icon is also hidden on any row whose
            // imageSource equals that drawable's resource id written as text.
            if (code != null && items.isEmpty() && model.line != null || model.imageSource == R.drawable.ic_navbartesorjai_blue.toString()){
                iconMain.visibility = View.INVISIBLE
            }
        }  else if (holder is StopDetailViewHolder){
            val model = getItem(position) as StopDetailViewModel

            holder.binding.setViewModel(model)

            holder.binding.executePendingBindings()

        } else if(holder is TripDetailViewHolder){

            // Trip detail rows bind through setModel, not setViewModel.
            val model = getItem(position) as TripDetailViewModel
            holder.binding.setModel(model)
            holder.binding.executePendingBindings()

        } else if(holder is SuggestViewHolder){
            val model = getItem(position) as SuggestViewModel
            holder.binding.setViewModel(model)
            holder.binding.executePendingBindings()

        } else if(holder is SearchResultViewHolder){
            val model = getItem(position) as SearchResultViewModel
            holder.binding.setViewModel(model)
            // Selected results drop the background (0 clears it), and unselected ones get
            // selected_background.
            holder.binding.root.setBackgroundResource(if (model.selected) 0 else R.drawable.selected_background)
            holder.binding.executePendingBindings()

        } else if(holder is PoiResultViewHolder){
            val model = getItem(position) as PoiResultViewModel
            holder.binding.setViewModel(model)
            holder.binding.executePendingBindings()
        } else if (holder is RouteResultViewHolder){
            val model = getItem(position) as RouteResultViewModel
            holder.binding.setViewModel(model)
            holder.binding.executePendingBindings()
        } else if (holder is PassingTripViewHolder){
            // Passing-trip row (viewType 28). It shows either the remote icon or the fallback
            // layout, plus the names, a colour frame and a GPS-based wait time.
            val model = getItem(position) as PassingTripViewModel
            val trip = model.trip
            val iconLink = trip.iconUrlHD
            // The remote icon is used only when the URL is non-empty and useIcon is true.
            // Otherwise the fallback layout is shown.
            if (iconLink == null || iconLink.isEmpty() || !trip.useIcon){
                holder.binding.iconView.visibility = View.GONE
                holder.binding.layout.visibility = View.VISIBLE
            } else {
                holder.binding.iconView.visibility = View.VISIBLE
                holder.binding.layout.visibility = View.GONE
                Glide.with(holder.itemView).load("https://api.transit.example/" + trip.iconUrlHD)
                    .into(holder.binding.iconView)
            }
            holder.binding.gps.visibility = if (trip.hasGps) View.VISIBLE else View.GONE

            holder.binding.subtitle.text = if (trip.name != null) trip.name else ""
            // The headsign and vehicle subtype are joined with a space. For example "Central" and
            // "AC" give "Central (AC)", and two nulls give a single space.
            holder.binding.detail.text = (if (trip.tripHeadsign != null) trip.tripHeadsign else "") + " " + (if (trip.vehicleSubType == null) "" else "(${trip.vehicleSubType})")
            holder.binding.title.text = if (trip.routeLongName != null) trip.routeLongName else ""

            val colorHex = if (trip.color != null) trip.color else "ffffff"
            val colorFilter = Color.parseColor("#$colorHex")
                // BlendModeColorFilter exists from API 29 (Q). Older devices use the PorterDuff
                // form, which is deprecated from that level onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    holder.binding.frame.background.colorFilter = BlendModeColorFilter(colorFilter, BlendMode.SRC_ATOP)
                } else {
                    holder.binding.frame.background.setColorFilter(colorFilter, PorterDuff.Mode.SRC_ATOP)
                }

            // A wait time is shown only for trips with GPS, because this reads back the visibility
            // set just above. waitTime is in seconds.
            if (holder.binding.gps.visibility == View.VISIBLE){
                val waitTime = trip.waitTime
                val time = if (waitTime == null || waitTime == 0L){
                    ""
                } else if (waitTime < 60) {
                    holder.itemView.context.getString(R.string.less_min) as CharSequence?
                } else {
                    // For 125 seconds, ceil(2.08) gives 3 and wait_count is formatted with 3. 3541
                    // seconds rounds up to 60 minutes and so shows more_hour.
                    var min = ceil(waitTime/60.0).toInt()
                    if (min >= 60){
                        holder.itemView.context.getString(R.string.more_hour)
                    } else {
                        holder.itemView.context.getString(R.string.wait_count, min) as CharSequence?
                    }
                }
                holder.binding.footer.text = time
            } else {
                holder.binding.footer.text = ""
            }

        }

        // To config and trigger viewholder click listener
        if (holder is NearViewHolder) {
            // Second pass: click handling and extra views that depend on the listeners. The near
            // row also rebuilds its list of passing-trip tags here.
            val context = holder.binding.root.context ?: return
            // The first ClickHandler argument tells row types apart: 1 near, 2 important, 3 event,
            // 4 news, 5 route result. Each handler also gets this adapter and the row's model.
            holder.itemView.setOnClickListener(ClickHandler(1, this, getItem(position) as NearViewModel))

            val container = holder.binding.tagLayout
            // Tags are rebuilt on every bind, so the previous item's tags are cleared first.
            container.removeAllViews()

            (getItem(position) as NearViewModel).items?.forEach { it ->
                if (it.tripId != null) {
                    val item = ItemContainerView(context)
                    View.inflate(context, 2131558571, item)

                    val label = item.findViewById<AppCompatTextView>(2131362577)
                    val color = item.findViewById<FrameLayout>(2131362400)
                    val navigator = item.findViewById<AppCompatImageView>(2131362121)


                    label.text = it.tripName

                    // Each trip tag gets its own listener carrying the holder, this adapter, the
                    // row model, the trip id as Int and the item itself.
                    item.setOnClickListener(
                        PassingTripClickListener(
                            holder,
                            this,
                            getItem(position) as NearViewModel,
                            it.tripId.toInt(),
                            it
                        )
                    )

                    // tripColor is a hex string without "#" that tints the strip. Without it, the
                    // strip is hidden but keeps its space.
                    if (it.tripColor != null) {
                        val background = color.background
                        background.setColorFilter(Color.parseColor("#" + it.tripColor), PorterDuff.Mode.SRC_ATOP)
                        color.visibility = View.VISIBLE
                    } else {
                        color.visibility = View.INVISIBLE
                    }

                    if (it.hasGps == true) {
                        navigator.visibility = View.VISIBLE
                    } else {
                        navigator.visibility = View.GONE
                    }

                    container.addView(item)
                }
            }
        }else if(holder is FavoriteViewHolder) {
            // The same listener class is used twice: code 0 for a tap on the row and code 1 for a
            // tap on its icon.
            holder.itemView.setOnClickListener(FavoriteClickListener(this, getItem(position) as FavoriteViewModel, 0))
            val itemIcon = holder.binding.icon
            itemIcon.setOnClickListener(FavoriteClickListener(this, getItem(position) as FavoriteViewModel, 1))
        } else if(holder is ImportantViewHolder) {
            holder.itemView.setOnClickListener(ClickHandler(2, this, getItem(position) as ImportantViewModel))
        } else if(holder is EventViewHolder) {
            holder.itemView.setOnClickListener(ClickHandler(3, this, getItem(position) as EventViewModel))
        } else if(holder is NewsViewHolder) {
            holder.itemView.setOnClickListener(ClickHandler(4, this, getItem(position) as NewsViewModel))
        } else if(holder is ShareViewHolder) {
            // ListItemClickListener's third argument names the row kind: 1 guide, 3 current
            // history, 2 history item, 4 stop, 5 stop detail, 6 suggest, 7 search result, 8 poi, 0
            // passing trip. The position is taken at bind time and kept until the row is rebound.
            holder.itemView.setOnClickListener(ListItemClickListener(this, position, 1))
            holder.shareButton.setOnClickListener(ClickDispatcher(6, this))
        } else if(holder is HistoryCurrentViewHolder) {
            holder.itemView.setOnClickListener(ListItemClickListener(this, position, 3))
        } else if (holder is HistoryItemViewHolder) {
            holder.itemView.setOnClickListener(ListItemClickListener(this, position, 2))
        } else if (holder is StopViewHolder) {
            val model = getItem(position) as StopViewModel
            holder.binding.root.setOnClickListener(ListItemClickListener(this, position, 4))
        } else if(holder is StopDetailViewHolder){
            // force = true applies the model's current isExpanded state to the views without
            // flipping it, so a recycled holder matches its model.
            toggleStopDetail(this, position, holder, true)
            holder.itemView.setOnClickListener(ListItemClickListener(this, position, 5))
            val container = holder.binding.containerLayout

            container.removeAllViews()

            // children are strings, one line each. Only the first line shows its icon, and each
            // icon gets a ChildClickListener with code 0.
            if (getItem(position) as? StopDetailViewModel != null){
                val model = getItem(position) as StopDetailViewModel
                val items = model.children
                if (items != null){
                    items.mapIndexed { index, Child ->
                        val view = ItemBinding.inflate(LayoutInflater.from(holder.itemView.context))
                        view.label.text = Child
                        val iconView = view.icon
                        if (index == 0){
                            iconView.visibility = View.VISIBLE
                        } else {
                            iconView.visibility = View.INVISIBLE
                        }
                        iconView.setOnClickListener(ChildClickListener(this, position, holder, 0))
                        view
                    }.forEach {
                        container.addView(it.root)
                    }
                }
            }

            // The left icon gets code 1, which tells it apart from the child icons' code 0.
            holder.binding.leftIcon.setOnClickListener(ChildClickListener(this, position, holder, 1))
        } else if (holder is SuggestViewHolder){
            holder.itemView.setOnClickListener(ListItemClickListener(this, position, 6))
        } else if(holder is SearchResultViewHolder){
            holder.itemView.setOnClickListener(ListItemClickListener(this, position, 7))
        } else if(holder is PoiResultViewHolder){
            holder.itemView.setOnClickListener(ListItemClickListener(this, position, 8))
        } else if (holder is RouteResultViewHolder){

            val model = getItem(position) as RouteResultViewModel
            val thumb = holder.binding.container
            // detail is read as a hex colour without "#" for the thumb. A null value hides the
            // thumb but keeps its space.
            val color = model.detail

            if (color != null) {
                val background = thumb.background
                background.setColorFilter(Color.parseColor("#" + color), PorterDuff.Mode.SRC_ATOP)
                thumb.visibility = View.VISIBLE
            } else {
                thumb.visibility = View.INVISIBLE
            }
            holder.itemView.setOnClickListener(ClickHandler(5, this, getItem(position) as RouteResultViewModel))
        } else if (holder is PassingTripViewHolder){
            holder.itemView.setOnClickListener(ListItemClickListener(this, position, 0))
        } else {
            // Holders not matched above (place, history header and trip detail) get a
            // DefaultClickListener, which replaces any listener left from an earlier bind.
            holder.itemView.setOnClickListener(DefaultClickListener())
        }
    }

    companion object{

        /**
         * Shows or hides the expandable part of a stop-detail row. With force = false, isExpanded
         * is flipped first; with force = true, the current state is just applied.
         */
        fun toggleStopDetail(adapter: ListAdapter, position: Int, holder: RecyclerView.ViewHolder, force: Boolean) {
            val model = adapter.getItem(position) as? StopDetailViewModel as StopDetailViewModel

            // is force false this will call to toggle expand icon
            if (!force) model.isExpanded = !model.isExpanded

            // Only a model with id 1 can expand. Expanded shows the child container and hides the
            // label and left icon, and collapsed does the reverse. Any other id always shows just
            // the label.
            if (model.id == 1) {
                (holder as StopDetailViewHolder).binding.let {
                    it.containerLayout.visibility = if (model.isExpanded) View.VISIBLE else View.GONE
                    it.labelView.visibility = if (model.isExpanded) View.GONE else View.VISIBLE
                    it.leftIcon.visibility = if (model.isExpanded) View.GONE else View.VISIBLE
                }
            } else {
                (holder as StopDetailViewHolder).binding.let {
                    it.containerLayout.visibility = View.GONE
                    it.labelView.visibility = View.VISIBLE
                    it.leftIcon.visibility = View.GONE
                }

            }

            // notifyChange tells the observable model's bindings to refresh, so views bound to
            // isExpanded update as well.
            model.notifyChange()
        }
    }

    /**
     * Each viewType maps to one binding and holder. Inflating with the parent and attachToParent =
     * false gives the row the RecyclerView's layout params while leaving it to RecyclerView to
     * attach the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType){
            0 -> {
                val view = NearItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NearViewHolder(view) as RecyclerView.ViewHolder
            }
            1 -> {
                val view = FavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FavoriteViewHolder(view) as RecyclerView.ViewHolder
            }
            2 -> {
                val view = ImportantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImportantViewHolder(view) as RecyclerView.ViewHolder
            }
            3 -> {
                val view = EventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EventViewHolder(view) as RecyclerView.ViewHolder
            }
            25 -> {
                val view = NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewsViewHolder(view) as RecyclerView.ViewHolder
            }
            5 -> {
                val view = PlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PlaceViewHolder(view) as RecyclerView.ViewHolder
            }
            6 -> {
                val view = ItemDetailBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
                // shareEnabled is decided here, once per holder, from whether locationDelegate is
                // set at that moment.
                ShareViewHolder(view, locationDelegate != null) as RecyclerView.ViewHolder
            }
            7 -> {
                val view = HistoryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HistoryHeaderViewHolder(view) as RecyclerView.ViewHolder
            }
            16 -> {
                val view = HistoryCurrentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HistoryCurrentViewHolder(view) as RecyclerView.ViewHolder
            }
            8 -> {
                val view = HistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HistoryItemViewHolder(view) as RecyclerView.ViewHolder
            }
            10 -> {
                val view = StopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                StopViewHolder(view) as RecyclerView.ViewHolder
            }
            11 -> {
                val view = StopDetailBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                StopDetailViewHolder(view) as RecyclerView.ViewHolder
            }
            12 -> {
                val view = TripDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TripDetailViewHolder(view) as RecyclerView.ViewHolder
            }
            13 -> {
                val view = SuggestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SuggestViewHolder(view) as RecyclerView.ViewHolder
            }
            14 -> {
                val view = SearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SearchResultViewHolder(view) as RecyclerView.ViewHolder
            }
            15 -> {
                val view = PoiResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PoiResultViewHolder(view) as RecyclerView.ViewHolder
            }
            23 -> {
                val view = RouteResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RouteResultViewHolder(view) as RecyclerView.ViewHolder
            }
            28 -> {
                val view = ItemDetailBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                PassingTripViewHolder(view) as RecyclerView.ViewHolder
            }
            else -> {
                // Any viewType not listed, for example 4 or 9, ends in a plain Exception thrown
                // during row creation.
                throw Exception()
            }
        }
    }
}
