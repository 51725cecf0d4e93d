/*
 * Turns an inflated layout root into its binding object for each of the 47 layouts listed here, so
 * the data binding library can hand a view tree back as a binding. A layout resource id is first
 * reduced to a case index through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root's
 * tag against the expected "layout/<name>_0" string, collects the tagged child views, builds the
 * binding, marks it dirty, clears view tags, stores it on the root and invalidates it. getLayoutId
 * goes the other way, from tag to layout id, through InnerLayoutIdLookup, so both tables must list
 * the same layouts. collectDependencies points the library at two further mappers.
 */
package th.go.pridarix.namtang;

import O.FloatRangeCalculator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.login.widget.LoginButton;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.synera.api.MapGLSurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.WebViewBindingImpl;
import app.ui.binding.MapDetailBindingImpl;
import app.ui.binding.WebPageBindingImpl;
import app.ui.binding.LoginLayoutBindingImpl;
import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.HeaderBinding2;
import app.ui.binding.WebViewToolbarBindingImpl;
import app.ui.binding.WebViewToolbarDetailBindingImpl;
import app.ui.binding.MapControlsBindingImpl;
import app.ui.binding.ButtonStateListener;
import app.ui.binding.SearchPanelBinding;
import app.ui.binding.TitleBarBinding;
import app.ui.binding.PlaceholderBinding2;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.ActionCardBinding;
import app.ui.binding.TicketListBindingImpl;
import app.ui.binding.MapBindingImpl;
import app.ui.binding.TabPagerBindingImpl;
import app.ui.binding.EmptyBinding;
import app.ui.binding.PlaceholderBinding;
import app.ui.binding.ItemBindingImpl;
import app.ui.binding.EventBinding;
import app.ui.binding.MetricBindingImpl;
import app.ui.binding.FavoriteBindingImpl;
import app.ui.binding.ItemDetailBindingImpl2;
import app.ui.binding.HeaderBindingImpl;
import app.ui.binding.HistoryItemBindingImpl;
import app.ui.binding.HistoryCurrentBindingImpl;
import app.ui.binding.HistoryHeaderBinding;
import app.ui.binding.ImportantBinding;
import app.ui.binding.NearListBindingImpl;
import app.ui.binding.ProgressWebBindingImpl;
import app.ui.binding.NewsItemBinding;
import app.ui.binding.ViewPinGpsPopupBindingImpl;
import app.ui.binding.PlaceBinding;
import app.ui.binding.DetailBinding;
import app.ui.binding.PoiResultBinding;
import app.ui.binding.FormBindingImpl;
import app.ui.binding.FieldChangeListener;
import app.ui.binding.RouteResultBindingImpl;
import app.ui.binding.SearchInputBinding;
import app.ui.binding.SearchInputBindingImpl;
import app.ui.binding.SearchResultBindingImpl;
import app.ui.binding.StopItemBinding;
import app.ui.binding.StopDetailBinding;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.SuggestBinding;
import app.ui.binding.TicketHeaderBinding;
import app.ui.binding.TicketHeaderBindingImpl;
import app.ui.binding.TripDetailBinding;
import app.ui.binding.ItemDetailBindingImpl;

import search.HistoryViewModel;

/**
 * Every public method overrides one that the library calls. The instance holds no fields, so all
 * lookups go through the static tables, and any instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal binding index used in getDataBinder
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

    static {
        // Case indices run from 1 to 47 with no gaps, one per layout. The layout ids skip values,
        // so the index, not the id, picks the switch case. Adding a layout takes a new index here,
        // a matching case in getDataBinder and a matching tag entry in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558428, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558430, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558431, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558432, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558433, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558434, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558435, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558436, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558437, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558438, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558439, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558440, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558441, 13);
        // The ids jump from 2131558441 to 2131558467. Any id in between is absent, so get returns
        // its default of 0 and getDataBinder returns null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558467, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558468, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558469, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558470, 17);
        // Another jump, this time from 2131558470 to 2131558569. The same default-0 rule covers
        // every id not listed.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558569, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558572, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558573, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558576, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558577, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558578, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558579, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558580, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558581, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558582, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558583, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558584, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558585, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558586, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558587, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558590, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558591, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558592, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558593, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558594, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558595, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558596, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558597, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558598, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558599, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558600, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558601, 44);
        // 2131558602 is skipped between this entry and the previous one, while the indices go on
        // without a gap from 44 to 45.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558603, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558604, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558605, 47);
    }

    @Override
    public final List collectDependencies() {
        // The capacity of 2 matches the two mappers added below. The list is built fresh on each
        // call.
        ArrayList list = new ArrayList<>(2);
        // Returning these mappers lets the library merge in the layouts and BR names that other
        // modules know. This class only names them and never calls into them itself.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.linecorp.linesdk.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id it does not hold, and real indices start at 1, so
        // the test on the next line separates unknown layouts from known ones. For example, layout
        // id 2131558433 gives 5, which selects the activity_main case.
        int localizedLayoutId = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root's plain tag is the only record of which layout variant was inflated. It is
            // read once here and compared in each case below.
            Object tag = view.getTag();
            // A known layout whose root has no tag is rejected with an unchecked exception before
            // any case runs, so no binding is ever half built.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Most cases follow the same order. They compare the tag, map the tagged views,
            // construct the binding, set every dirty bit, clear plain tags, store the binding on
            // the root and call invalidateAll. The other cases pass the raw root to a two-argument
            // constructor and return at once.
            switch (localizedLayoutId) {
                case 1:
                    {
                        // Only the _0 variant of each layout is accepted. Any other tag, even one
                        // that names the same layout, throws IllegalArgumentException.
                        if (!"layout/activity_about_0".equals(tag)) {
                            // The exception message is built from the received tag and this fixed
                            // text, so a wrong tag can be seen directly in the stack trace.
                            String s = FloatRangeCalculator.concat(tag, "The tag for activity_about is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = WebViewBindingImpl.VIEW_IDS;
                        // mapBindings returns an array of 6 slots. Slot 0 holds the root and the
                        // other slots hold views found by id through VIEW_IDS. A view missing from
                        // the inflated tree leaves its slot null, and the casts below then yield
                        // null instead of failing.
                        Object[] os = Bindings.mapBindings(component, view, 6, null, WebViewBindingImpl.VIEW_IDS);
                        WebView view1 = (WebView) os[4];
                        ConstraintLayout layout = (ConstraintLayout) os[3];
                        AppCompatTextView view2 = (AppCompatTextView) os[2];
                        Toolbar toolbar = (Toolbar) os[1];
                        AppCompatTextView view3 = (AppCompatTextView) os[5];
                        // Only slots 4, 1 and 5 go to the constructor: the WebView, the Toolbar
                        // and the second text view, in that order.
                        WebViewBindingImpl binding = new WebViewBindingImpl(component, view, view1, toolbar, view3);
                        // -1L has all 64 bits set, so every bound expression counts as changed
                        // until the first rebind clears them.
                        binding._dirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        // The binding is stored on the root before invalidateAll, so it can
                        // already be reached from its root when the first rebind is requested.
                        view.setTag(2131362012, binding);
                        // invalidateAll comes last, after the view fields, flags and tags are all
                        // in place, so the first full rebind sees a fully assembled binding.
                        binding.invalidateAll();
                        return binding;
                    }
                case 2:
                    if (!"layout/activity_guide_0".equals(tag)) {
                        String s = FloatRangeCalculator.concat(tag, "The tag for activity_guide is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // This layout's root goes straight to a two-argument constructor. No dirty
                    // flags, tag clearing or keyed tag are set in this method for it.
                    return new MapDetailBindingImpl(component, view);
                case 3:
                    {
                        if (!"layout/activity_help_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for activity_help is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = WebPageBindingImpl.viewIdMap;
                        // Five slots, with a CoordinatorLayout root in slot 0 whose plain tag is
                        // cleared below. Only the WebView in slot 4 and the Toolbar in slot 1 go
                        // into the binding.
                        Object[] os = Bindings.mapBindings(component, view, 5, null, WebPageBindingImpl.viewIdMap);
                        ConstraintLayout layout = (ConstraintLayout) os[3];
                        WebView view1 = (WebView) os[4];
                        AppCompatTextView view2 = (AppCompatTextView) os[2];
                        Toolbar toolbar = (Toolbar) os[1];
                        WebPageBindingImpl binding = new WebPageBindingImpl(component, view, view1, toolbar);
                        // Each binding class names its flag field differently (_dirtyFlags,
                        // dirtyFlags, pendingFlags, mDirtyFlags). The field written in each case
                        // must belong to the class built in that case.
                        binding.dirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 4:
                    {
                        if (!"layout/activity_login_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for activity_login is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = LoginLayoutBindingImpl.viewIdMap;
                        // Ten slots for the login layout. The constructor takes slots 9, 4, 7, 8,
                        // 6 and 1, in its own argument order rather than slot order. A change to
                        // the layout that renumbers slots has to be traced through each argument.
                        Object[] os = Bindings.mapBindings(component, view, 10, null, LoginLayoutBindingImpl.viewIdMap);
                        ConstraintLayout layout = (ConstraintLayout) os[3];
                        ContentLoadingProgressBar bar = (ContentLoadingProgressBar) os[9];
                        ConstraintLayout layout1 = (ConstraintLayout) os[4];
                        MaterialButton button = (MaterialButton) os[7];
                        LoginButton button1 = (LoginButton) os[8];
                        MaterialButton button2 = (MaterialButton) os[6];
                        AppCompatImageView view1 = (AppCompatImageView) os[5];
                        AppCompatTextView view2 = (AppCompatTextView) os[2];
                        Toolbar toolbar = (Toolbar) os[1];
                        // The progress bar, the inner layout, the three buttons (including the
                        // LoginButton in slot 8) and the toolbar become binding fields.
                        LoginLayoutBindingImpl binding = new LoginLayoutBindingImpl(component, view, bar, layout1, button, button1, button2, toolbar);
                        binding.dirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 5:
                    if (!"layout/activity_main_0".equals(tag)) {
                        String s = FloatRangeCalculator.concat(tag, "The tag for activity_main is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // Like activity_guide, this root goes unmapped to the constructor, which
                    // receives only the component and the view.
                    return new ActivityMainBindingImpl(component, view);
                case 6:
                    {
                        if (!"layout/activity_news_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for activity_news is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = HeaderBinding2.VIEW_IDS;
                        // Four slots. The binding keeps only the toolbar from slot 1, and the
                        // root's tag is cleared afterwards.
                        Object[] os = Bindings.mapBindings(component, view, 4, null, HeaderBinding2.VIEW_IDS);
                        ConstraintLayout layout = (ConstraintLayout) os[3];
                        AppCompatTextView view1 = (AppCompatTextView) os[2];
                        Toolbar toolbar = (Toolbar) os[1];
                        HeaderBinding2 binding = new HeaderBinding2(component, view, toolbar);
                        binding.dirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 7:
                    {
                        if (!"layout/activity_opendata_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for activity_opendata is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = WebViewToolbarBindingImpl.viewIdMap;
                        // This has the same five-slot shape as the help layout, but it uses its
                        // own binding class, its own id map and a flag field named pendingFlags.
                        Object[] os = Bindings.mapBindings(component, view, 5, null, WebViewToolbarBindingImpl.viewIdMap);
                        ConstraintLayout layout = (ConstraintLayout) os[3];
                        WebView view1 = (WebView) os[4];
                        AppCompatTextView view2 = (AppCompatTextView) os[2];
                        Toolbar toolbar = (Toolbar) os[1];
                        WebViewToolbarBindingImpl binding = new WebViewToolbarBindingImpl(component, view, view1, toolbar);
                        binding.pendingFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 8:
                    {
                        if (!"layout/activity_privacy_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for activity_privacy is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = WebViewToolbarDetailBindingImpl.viewIdMap;
                        // This matches the opendata case slot for slot and differs only in the
                        // binding class built, so the two layouts share their slot order but not
                        // their binding type.
                        Object[] os = Bindings.mapBindings(component, view, 5, null, WebViewToolbarDetailBindingImpl.viewIdMap);
                        ConstraintLayout layout = (ConstraintLayout) os[3];
                        WebView view1 = (WebView) os[4];
                        AppCompatTextView view2 = (AppCompatTextView) os[2];
                        Toolbar toolbar = (Toolbar) os[1];
                        WebViewToolbarDetailBindingImpl binding = new WebViewToolbarDetailBindingImpl(component, view, view1, toolbar);
                        binding.pendingFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 9:
                    {
                        if (!"layout/activity_search_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for activity_search is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = MapControlsBindingImpl.sViewsWithIds;
                        // The search layout maps 28 slots, the most of any layout here. Nineteen
                        // views go to the constructor in an order unrelated to slot numbers: slot
                        // 21 comes first and slot 15 last.
                        Object[] os = Bindings.mapBindings(component, view, 28, null, MapControlsBindingImpl.sViewsWithIds);
                        AppBarLayout layout = (AppBarLayout) os[12];
                        MaterialButton button = (MaterialButton) os[21];
                        AppCompatImageButton button1 = (AppCompatImageButton) os[14];
                        MaterialButton button2 = (MaterialButton) os[23];
                        MaterialButton button3 = (MaterialButton) os[24];
                        AppCompatImageButton button4 = (AppCompatImageButton) os[6];
                        AppCompatImageButton button5 = (AppCompatImageButton) os[3];
                        AppCompatImageButton button6 = (AppCompatImageButton) os[5];
                        AppCompatImageButton button7 = (AppCompatImageButton) os[2];
                        FrameLayout layout1 = (FrameLayout) os[27];
                        AppCompatImageView view1 = (AppCompatImageView) os[16];
                        TextInputEditText text = (TextInputEditText) os[4];
                        ConstraintLayout layout2 = (ConstraintLayout) os[20];
                        ConstraintLayout layout3 = (ConstraintLayout) os[19];
                        AppCompatImageView view2 = (AppCompatImageView) os[25];
                        MaterialButton button8 = (MaterialButton) os[8];
                        MaterialButton button9 = (MaterialButton) os[11];
                        MaterialButton button10 = (MaterialButton) os[10];
                        MaterialButton button11 = (MaterialButton) os[9];
                        MaterialButton button12 = (MaterialButton) os[7];
                        AppCompatImageView view3 = (AppCompatImageView) os[17];
                        ConstraintLayout layout4 = (ConstraintLayout) os[26];
                        TextInputEditText text1 = (TextInputEditText) os[1];
                        AppCompatImageButton button13 = (AppCompatImageButton) os[18];
                        ConstraintLayout layout5 = (ConstraintLayout) os[22];
                        FrameLayout layout6 = (FrameLayout) os[13];
                        View view4 = (View) os[15];
                        MapControlsBindingImpl binding = new MapControlsBindingImpl(component, view, button, button1, button2, button3, button4, button5, button6,
                                button7, text, button8, button9, button10, button11, button12, text1, button13, view4);
                        // The two ButtonStateListener objects are created before the flags are
                        // set, so they exist when the first rebind runs. In this code they differ
                        // only by the index 0 or 1 they carry, and each holds a reference back to
                        // the same binding.
                        binding.textAttrChangedListener = new ButtonStateListener(binding, 0);
                        binding.secondTextAttrChangedListener = new ButtonStateListener(binding, 1);
                        binding.mDirtyFlags = -1L;
                        // Eleven binding fields and the root in slot 0 have their plain tags
                        // cleared. The views the layout tagged for mapping no longer carry those
                        // tags once the binding owns them.
                        binding.accessibilty.setTag(null);
                        binding.sortOrder.setTag(null);
                        binding.clearStartButton.setTag(null);
                        binding.pickOnMapButton.setTag(null);
                        binding.clearEndButton.setTag(null);
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.swapButton.setTag(null);
                        binding.filterButton.setTag(null);
                        binding.timeFilterButton.setTag(null);
                        binding.costFilterButton.setTag(null);
                        binding.operatorFilterButton.setTag(null);
                        binding.transferFilterButton.setTag(null);
                        // The binding is stored on the root after all the listeners and tag
                        // clears, so any code that finds the binding through its root sees it
                        // complete.
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 10:
                    if (!"layout/activity_search_stop_0".equals(tag)) {
                        String s = FloatRangeCalculator.concat(tag, "The tag for activity_search_stop is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // The search-stop root is handed over unmapped, with no flags or tags set
                    // here.
                    return new SearchPanelBinding(component, view);
                case 11:
                    {
                        if (!"layout/activity_settings_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for activity_settings is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = TitleBarBinding.viewIdMap;
                        // Four slots. The text view in slot 2 and the toolbar in slot 1 are
                        // passed, and the flag field is dirtyFlags.
                        Object[] os = Bindings.mapBindings(component, view, 4, null, TitleBarBinding.viewIdMap);
                        ConstraintLayout layout = (ConstraintLayout) os[3];
                        AppCompatTextView view1 = (AppCompatTextView) os[2];
                        Toolbar toolbar = (Toolbar) os[1];
                        TitleBarBinding binding = new TitleBarBinding(component, view, view1, toolbar);
                        binding.dirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 12:
                    {
                        if (!"layout/activity_splash_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for activity_splash is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        // With no includes and no id map, mapBindings fills only slot 0 with the
                        // root, and the splash binding takes no child views.
                        Object[] os = Bindings.mapBindings(component, view, 1, null, null);
                        // The arguments come in a different order here: view, int, component. The
                        // same order appears in the view_arrow_right and view_dashed_blue cases
                        // with 0, and in the two history cases with 1.
                        PlaceholderBinding2 binding = new PlaceholderBinding2(view, 0, component);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 13:
                    {
                        if (!"layout/activity_suggest_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for activity_suggest is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = SearchBarBinding.VIEW_ID_MAP;
                        // Slot 0 is the DrawerLayout root itself, and the constructor receives it
                        // together with the edit text from slot 1.
                        Object[] os = Bindings.mapBindings(component, view, 5, null, SearchBarBinding.VIEW_ID_MAP);
                        FrameLayout layout = (FrameLayout) os[4];
                        DrawerLayout layout1 = (DrawerLayout) os[0];
                        AppCompatEditText text = (AppCompatEditText) os[1];
                        AppCompatImageView view1 = (AppCompatImageView) os[3];
                        Toolbar toolbar = (Toolbar) os[2];
                        SearchBarBinding binding = new SearchBarBinding(component, view, layout1, text);
                        // The callback is created before the dirty flags are set, so it is present
                        // for the first rebind. It writes the edited text back into the view
                        // model's LiveData.
                        binding.pendingValue = () -> {
                            // The text is read from the binding's field when the callback runs,
                            // not captured when the lambda is made, so each call sees the latest
                            // edit.
                            String text1 = TextViewBindingAdapter.getTextString(binding.searchEditText);
                            HistoryViewModel viewModel = binding.viewModel;
                            // Either the view model or its liveData may still be unset, for
                            // instance before a view model has been bound. The edit is then
                            // dropped without error.
                            if (viewModel != null && viewModel.liveData != null) {
                                viewModel.liveData.setValue(text1);
                            }
                        };
                        binding.dirtyFlags = -1L;
                        // Only the drawer root and the edit text have their plain tags cleared.
                        // The frame, image and toolbar slots are left as they are.
                        binding.drawerLayout.setTag(null);
                        binding.searchEditText.setTag(null);
                        // The binding is stored on the root under the keyed tag 2131362012
                        // (R.id.dataBinding), which is what ViewDataBinding.setRootTag does; that
                        // method is protected, so every case here stores the tag itself.
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 14:
                    {
                        if (!"layout/fragment_alert_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for fragment_alert is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ActionCardBinding.VIEW_ID_MAP;
                        // Thirteen slots for the alert fragment. The constructor takes nine of
                        // them, passed as slots 4, 6, 3, 12, 5, 8, 10, 11 and 9.
                        Object[] os = Bindings.mapBindings(component, view, 13, null, ActionCardBinding.VIEW_ID_MAP);
                        AppCompatTextView view1 = (AppCompatTextView) os[4];
                        LinearLayoutCompat compat = (LinearLayoutCompat) os[6];
                        AppCompatTextView view2 = (AppCompatTextView) os[3];
                        AppCompatImageView view3 = (AppCompatImageView) os[2];
                        MaterialButton button = (MaterialButton) os[12];
                        LinearLayoutCompat compat1 = (LinearLayoutCompat) os[1];
                        FrameLayout layout = (FrameLayout) os[5];
                        AppCompatImageView view4 = (AppCompatImageView) os[8];
                        FrameLayout layout1 = (FrameLayout) os[10];
                        AppCompatTextView view5 = (AppCompatTextView) os[11];
                        AppCompatTextView view6 = (AppCompatTextView) os[9];
                        AppCompatImageView view7 = (AppCompatImageView) os[7];
                        ActionCardBinding binding = new ActionCardBinding(component, view, view1, compat, view2, button, layout, view4, layout1, view5,
                                view6);
                        binding.dirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 15:
                    {
                        if (!"layout/fragment_base_list_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for fragment_base_list is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = TicketListBindingImpl.INCLUDES;
                        // This is the only call that passes an includes table. Slots 1 and 2 come
                        // back as the bindings of the included layouts rather than as plain views,
                        // which is why they are cast to binding types.
                        Object[] os = Bindings.mapBindings(component, view, 8, TicketListBindingImpl.INCLUDES, TicketListBindingImpl.VIEW_ID_MAP);
                        ConstraintLayout layout = (ConstraintLayout) os[0];
                        AppCompatImageView view1 = (AppCompatImageView) os[6];
                        ConstraintLayout layout1 = (ConstraintLayout) os[5];
                        AppCompatTextView view2 = (AppCompatTextView) os[7];
                        RecyclerView view3 = (RecyclerView) os[3];
                        ContentLoadingProgressBar bar = (ContentLoadingProgressBar) os[4];
                        SearchInputBinding searchBar = (SearchInputBinding) os[2];
                        TicketHeaderBinding ticket = (TicketHeaderBinding) os[1];
                        // After the component and root, the arguments are slots 0, 6, 5, 7, 3, 4,
                        // 2 and 1. The two included bindings come last.
                        TicketListBindingImpl binding = new TicketListBindingImpl(component, view, layout, view1, layout1, view2, view3, bar, searchBar, ticket);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        // The constructor has already tied both included bindings to this outer
                        // binding (setContainedBinding), before invalidateAll below.
                        // The keyed-tag form again, because the root is the container field.
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 16:
                    {
                        if (!"layout/fragment_map_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for fragment_map is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = MapBindingImpl.VIEW_IDS;
                        // Six slots. The GL surface view in slot 2 and the button in slot 5 are
                        // the only children passed to the constructor.
                        Object[] os = Bindings.mapBindings(component, view, 6, null, MapBindingImpl.VIEW_IDS);
                        ConstraintLayout layout = (ConstraintLayout) os[1];
                        Guideline guideline = (Guideline) os[3];
                        MapGLSurfaceView view1 = (MapGLSurfaceView) os[2];
                        MaterialButton button = (MaterialButton) os[5];
                        AppCompatImageView view2 = (AppCompatImageView) os[4];
                        MapBindingImpl binding = new MapBindingImpl(component, view, view1, button);
                        // This binding's flag field is mDirtyFlags, and it is set to all ones like
                        // the others.
                        binding.mDirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 17:
                    {
                        if (!"layout/fragment_trip_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for fragment_trip is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = TabPagerBindingImpl.VIEW_IDS;
                        // Three slots: the root, the TabLayout in slot 1 and the ViewPager2 in
                        // slot 2. Both children go to the constructor.
                        Object[] os = Bindings.mapBindings(component, view, 3, null, TabPagerBindingImpl.VIEW_IDS);
                        TabLayout layout = (TabLayout) os[1];
                        ViewPager2 pager = (ViewPager2) os[2];
                        TabPagerBindingImpl binding = new TabPagerBindingImpl(component, view, layout, pager);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 18:
                    {
                        if (!"layout/view_arrow_right_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_arrow_right is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        // This is a childless layout with a single slot for the root and no id
                        // map. Its binding takes the view-int-component argument order with 0.
                        Object[] os = Bindings.mapBindings(component, view, 1, null, null);
                        EmptyBinding binding = new EmptyBinding(view, 0, component);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 19:
                    {
                        if (!"layout/view_dashed_blue_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_dashed_blue is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        // The same single-slot mapping as the previous case. Only the root's tag
                        // needs clearing.
                        Object[] os = Bindings.mapBindings(component, view, 1, null, null);
                        PlaceholderBinding binding = new PlaceholderBinding(view, 0, component);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 20:
                    {
                        if (!"layout/view_detail_walk_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_detail_walk is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ItemBindingImpl.VIEW_IDS;
                        // Four slots. The image in slot 3, the plain View in slot 1 and the text
                        // in slot 2 are all passed, so every mapped child reaches the binding.
                        Object[] os = Bindings.mapBindings(component, view, 4, null, ItemBindingImpl.VIEW_IDS);
                        AppCompatImageView view1 = (AppCompatImageView) os[3];
                        View view2 = (View) os[1];
                        AppCompatTextView view3 = (AppCompatTextView) os[2];
                        ItemBindingImpl binding = new ItemBindingImpl(component, view, view1, view2, view3);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 21:
                    if (!"layout/view_event_0".equals(tag)) {
                        String s = FloatRangeCalculator.concat(tag, "The tag for view_event is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // The event root is handed over unmapped to the two-argument constructor.
                    return new EventBinding(component, view);
                case 22:
                    {
                        if (!"layout/view_event_detail_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_event_detail is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = MetricBindingImpl.VIEW_IDS;
                        // Five slots. The scroll view in slot 3 and the inner layout in slot 4
                        // stay out. The two text views from slots 2 and 1 are passed, and their
                        // tags are cleared along with the root's.
                        Object[] os = Bindings.mapBindings(component, view, 5, null, MetricBindingImpl.VIEW_IDS);
                        ScrollView view1 = (ScrollView) os[3];
                        AppCompatTextView view2 = (AppCompatTextView) os[2];
                        ConstraintLayout layout = (ConstraintLayout) os[4];
                        AppCompatTextView view3 = (AppCompatTextView) os[1];
                        MetricBindingImpl binding = new MetricBindingImpl(component, view, view2, view3);
                        binding.mDirtyFlags = -1L;
                        binding.valueText.setTag(null);
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.labelText.setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 23:
                    if (!"layout/view_favorite_0".equals(tag)) {
                        String s = FloatRangeCalculator.concat(tag, "The tag for view_favorite is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // The favorite root is handed over unmapped, like the other two-argument
                    // cases.
                    return new FavoriteBindingImpl(component, view);
                case 24:
                    {
                        if (!"layout/view_guide_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_guide is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ItemDetailBindingImpl2.VIEW_IDS;
                        // Thirteen slots. Slot 0 is a LinearLayout root, and all thirteen mapped
                        // views, the root included, go into the constructor.
                        Object[] os = Bindings.mapBindings(component, view, 13, null, ItemDetailBindingImpl2.VIEW_IDS);
                        View view1 = (View) os[12];
                        View view2 = (View) os[6];
                        View view3 = (View) os[8];
                        Group group = (Group) os[1];
                        Group group1 = (Group) os[2];
                        LinearLayout layout = (LinearLayout) os[0];
                        AppCompatImageView view4 = (AppCompatImageView) os[11];
                        AppCompatTextView view5 = (AppCompatTextView) os[5];
                        AppCompatTextView view6 = (AppCompatTextView) os[10];
                        AppCompatTextView view7 = (AppCompatTextView) os[3];
                        AppCompatTextView view8 = (AppCompatTextView) os[4];
                        AppCompatTextView view9 = (AppCompatTextView) os[9];
                        FlexboxLayout layout1 = (FlexboxLayout) os[7];
                        ItemDetailBindingImpl2 binding = new ItemDetailBindingImpl2(component, view, view1, view2, view3, group, group1, layout, view4, view5,
                                view6, view7, view8, view9, layout1);
                        binding._dirtyFlags = -1L;
                        // Only the tagsLayout field has its plain tag cleared in this case. The
                        // root's plain tag is not touched here.
                        binding.tagsLayout.setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 25:
                    {
                        if (!"layout/view_guide_list_item_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_guide_list_item is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = HeaderBindingImpl.VIEW_IDS;
                        // Slot 0, the ConstraintLayout root, is the only mapped view passed to the
                        // constructor.
                        Object[] os = Bindings.mapBindings(component, view, 5, null, HeaderBindingImpl.VIEW_IDS);
                        ConstraintLayout layout = (ConstraintLayout) os[0];
                        FrameLayout layout1 = (FrameLayout) os[4];
                        ConstraintLayout layout2 = (ConstraintLayout) os[1];
                        AppCompatImageView view1 = (AppCompatImageView) os[2];
                        AppCompatTextView view2 = (AppCompatTextView) os[3];
                        HeaderBindingImpl binding = new HeaderBindingImpl(component, view, layout);
                        binding._dirtyFlags = -1L;
                        ((ConstraintLayout) binding.footerView).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 26:
                    if (!"layout/view_history_0".equals(tag)) {
                        String s = FloatRangeCalculator.concat(tag, "The tag for view_history is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // The history root is handed over unmapped.
                    return new HistoryItemBindingImpl(component, view);
                case 27:
                    {
                        if (!"layout/view_history_current_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_history_current is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = HistoryCurrentBindingImpl.VIEW_IDS;
                        // Three slots, but the constructor receives only the root, the int 1 and
                        // the component.
                        Object[] os = Bindings.mapBindings(component, view, 3, null, HistoryCurrentBindingImpl.VIEW_IDS);
                        AppCompatImageView view1 = (AppCompatImageView) os[1];
                        AppCompatTextView view2 = (AppCompatTextView) os[2];
                        HistoryCurrentBindingImpl binding = new HistoryCurrentBindingImpl(view, 1, component);
                        binding._dirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 28:
                    {
                        if (!"layout/view_history_header_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_history_header is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        // Childless, with one slot. The argument order is the same as in the
                        // history_current case, again with 1.
                        Object[] os = Bindings.mapBindings(component, view, 1, null, null);
                        HistoryHeaderBinding binding = new HistoryHeaderBinding(view, 1, component);
                        binding._dirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 29:
                    if (!"layout/view_important_place_0".equals(tag)) {
                        String s = FloatRangeCalculator.concat(tag, "The tag for view_important_place is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // The important-place root is handed over unmapped.
                    return new ImportantBinding(component, view);
                case 30:
                    {
                        if (!"layout/view_near_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_near is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = NearListBindingImpl.viewIdMap;
                        // Nine slots. The constructor gets slots 0, 1, 2, 4, 3 and 6, and five
                        // binding fields then have their plain tags cleared.
                        Object[] os = Bindings.mapBindings(component, view, 9, null, NearListBindingImpl.viewIdMap);
                        ConstraintLayout layout = (ConstraintLayout) os[0];
                        ConstraintLayout layout1 = (ConstraintLayout) os[7];
                        ConstraintLayout layout2 = (ConstraintLayout) os[5];
                        AppCompatImageView view1 = (AppCompatImageView) os[1];
                        AppCompatImageView view2 = (AppCompatImageView) os[8];
                        AppCompatImageView view3 = (AppCompatImageView) os[2];
                        AppCompatTextView view4 = (AppCompatTextView) os[4];
                        AppCompatTextView view5 = (AppCompatTextView) os[3];
                        FlexboxLayout layout3 = (FlexboxLayout) os[6];
                        NearListBindingImpl binding = new NearListBindingImpl(component, view, layout, view1, view3, view4, view5, layout3);
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        binding.iconView.setTag(null);
                        binding.badgeView.setTag(null);
                        binding.titleText.setTag(null);
                        binding.subtitleText.setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 31:
                    {
                        if (!"layout/view_news_detail_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_news_detail is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ProgressWebBindingImpl.viewIdMap;
                        // Five slots. The progress bar, the WebView and the two text views go in
                        // as slots 4, 3, 1 and 2, and both text fields have their tags cleared
                        // with the root's.
                        Object[] os = Bindings.mapBindings(component, view, 5, null, ProgressWebBindingImpl.viewIdMap);
                        ContentLoadingProgressBar bar = (ContentLoadingProgressBar) os[4];
                        WebView view1 = (WebView) os[3];
                        AppCompatTextView view2 = (AppCompatTextView) os[1];
                        AppCompatTextView view3 = (AppCompatTextView) os[2];
                        ProgressWebBindingImpl binding = new ProgressWebBindingImpl(component, view, bar, view1, view2, view3);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.titleText.setTag(null);
                        binding.subtitleText.setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 32:
                    if (!"layout/view_news_item_0".equals(tag)) {
                        String s = FloatRangeCalculator.concat(tag, "The tag for view_news_item is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // The news-item root is handed over unmapped.
                    return new NewsItemBinding(component, view);
                case 33:
                    {
                        if (!"layout/view_pin_gps_popup_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_pin_gps_popup is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ViewPinGpsPopupBindingImpl.viewIdMap;
                        // Nine slots, but only the plain View in slot 8 is passed to the
                        // constructor. Slot 0 is a LinearLayoutCompat root.
                        Object[] os = Bindings.mapBindings(component, view, 9, null, ViewPinGpsPopupBindingImpl.viewIdMap);
                        AppCompatImageView view1 = (AppCompatImageView) os[7];
                        AppCompatImageView view2 = (AppCompatImageView) os[3];
                        Space space = (Space) os[4];
                        AppCompatTextView view3 = (AppCompatTextView) os[5];
                        View view4 = (View) os[8];
                        AppCompatTextView view5 = (AppCompatTextView) os[1];
                        AppCompatTextView view6 = (AppCompatTextView) os[2];
                        AppCompatImageView view7 = (AppCompatImageView) os[6];
                        ViewPinGpsPopupBindingImpl binding = new ViewPinGpsPopupBindingImpl(component, view, view4);
                        binding.dirtyFlags = -1L;
                        ((LinearLayoutCompat) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 34:
                    if (!"layout/view_place_0".equals(tag)) {
                        String s = FloatRangeCalculator.concat(tag, "The tag for view_place is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // This case and the next two (place detail and POI result) hand the root to a
                    // two-argument constructor with no mapping in this method.
                    return new PlaceBinding(component, view);
                case 35:
                    if (!"layout/view_place_detail_0".equals(tag)) {
                        String s = FloatRangeCalculator.concat(tag, "The tag for view_place_detail is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    return new DetailBinding(component, view);
                case 36:
                    if (!"layout/view_poi_result_0".equals(tag)) {
                        String s = FloatRangeCalculator.concat(tag, "The tag for view_poi_result is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    return new PoiResultBinding(component, view);
                case 37:
                    {
                        if (!"layout/view_report_form_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_report_form is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = FormBindingImpl.viewIdMap;
                        // Nine slots with a ScrollView root in slot 0. Every one of the nine
                        // slots, root included, is passed to the constructor.
                        Object[] os = Bindings.mapBindings(component, view, 9, null, FormBindingImpl.viewIdMap);
                        MaterialButton button = (MaterialButton) os[5];
                        MaterialButton button1 = (MaterialButton) os[7];
                        ScrollView view1 = (ScrollView) os[0];
                        ConstraintLayout layout = (ConstraintLayout) os[4];
                        AppCompatImageView view2 = (AppCompatImageView) os[6];
                        ContentLoadingProgressBar bar = (ContentLoadingProgressBar) os[8];
                        AppCompatSpinner spinner = (AppCompatSpinner) os[1];
                        TextInputEditText text = (TextInputEditText) os[2];
                        TextInputEditText text1 = (TextInputEditText) os[3];
                        FormBindingImpl binding = new FormBindingImpl(component, view, button, button1, view1, layout, view2, bar, spinner, text,
                                text1);
                        // The three FieldChangeListener objects carry indices 0, 1 and 2 and all
                        // point back to this binding. They are assigned before the flags are set,
                        // so all three exist for the first rebind.
                        binding.spinnerListener = new FieldChangeListener(binding, 0);
                        binding.usernameListener = new FieldChangeListener(binding, 1);
                        binding.passwordListener = new FieldChangeListener(binding, 2);
                        binding.pendingFlags = -1L;
                        // Four plain tags are cleared: the scroll view's and those of the three
                        // input fields (spinner and two text inputs).
                        binding.scrollView.setTag(null);
                        binding.categorySpinner.setTag(null);
                        binding.txtTitle.setTag(null);
                        binding.txtDetail.setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 38:
                    if (!"layout/view_route_result_0".equals(tag)) {
                        String s = FloatRangeCalculator.concat(tag, "The tag for view_route_result is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // The route-result root is handed over unmapped.
                    return new RouteResultBindingImpl(component, view);
                case 39:
                    {
                        if (!"layout/view_search_bar_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_search_bar is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = SearchInputBindingImpl.viewIdMap;
                        // Two slots: the root and the edit text in slot 1, which is the only child
                        // passed.
                        Object[] os = Bindings.mapBindings(component, view, 2, null, SearchInputBindingImpl.viewIdMap);
                        AppCompatEditText text = (AppCompatEditText) os[1];
                        SearchInputBindingImpl binding = new SearchInputBindingImpl(component, view, text);
                        binding.pendingFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 40:
                    if (!"layout/view_search_result_0".equals(tag)) {
                        String s = FloatRangeCalculator.concat(tag, "The tag for view_search_result is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // The search-result root, and the stop root in the next case, are handed over
                    // unmapped.
                    return new SearchResultBindingImpl(component, view);
                case 41:
                    if (!"layout/view_stop_0".equals(tag)) {
                        String s = FloatRangeCalculator.concat(tag, "The tag for view_stop is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    return new StopItemBinding(component, view);
                case 42:
                    {
                        if (!"layout/view_stop_detail_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_stop_detail is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = StopDetailBinding.VIEW_ID_MAP;
                        Object[] os = Bindings.mapBindings(component, view, 7, null, StopDetailBinding.VIEW_ID_MAP);
                        Object o1 = os[3];
                        if (o1 != null) {
                            LinearLayout layout = (LinearLayout) (View) o1;
                        }
                        AppCompatImageView view1 = (AppCompatImageView) os[5];
                        FrameLayout layout = (FrameLayout) os[4];
                        AppCompatImageView view2 = (AppCompatImageView) os[1];
                        LinearLayout layout1 = (LinearLayout) os[6];
                        AppCompatTextView view3 = (AppCompatTextView) os[2];
                        // Seven slots. The constructor takes slots 5, 1, 6 and 2, and the icon and
                        // label fields then have their tags cleared together with the root's.
                        StopDetailBinding binding = new StopDetailBinding(component, view, view1, view2, layout1, view3);
                        binding.dirtyFlags = -1L;
                        binding.rightIcon.setTag(null);
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.labelView.setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 43:
                    {
                        if (!"layout/view_stop_list_item_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_stop_list_item is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ItemDetailBinding.VIEW_ID_MAP;
                        // Ten slots. The constructor takes slots 9, 5, 1, 7, 8, 2 and 4, and only
                        // the LinearLayoutCompat root's tag is cleared.
                        Object[] os = Bindings.mapBindings(component, view, 10, null, ItemDetailBinding.VIEW_ID_MAP);
                        AppCompatImageView view1 = (AppCompatImageView) os[6];
                        View view2 = (View) os[9];
                        FrameLayout layout = (FrameLayout) os[5];
                        ConstraintLayout layout1 = (ConstraintLayout) os[3];
                        AppCompatTextView view3 = (AppCompatTextView) os[1];
                        AppCompatTextView view4 = (AppCompatTextView) os[7];
                        AppCompatTextView view5 = (AppCompatTextView) os[8];
                        ConstraintLayout layout2 = (ConstraintLayout) os[2];
                        AppCompatTextView view6 = (AppCompatTextView) os[4];
                        ItemDetailBinding binding = new ItemDetailBinding(component, view, view2, layout, view3, view4, view5, layout2, view6);
                        binding.dirtyFlags = -1L;
                        ((LinearLayoutCompat) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 44:
                    {
                        if (!"layout/view_suggest_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_suggest is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        // Three slots with no id map, so mapBindings finds only views carrying
                        // binding tags. The image in slot 1 and the text in slot 2 are passed, and
                        // both have their tags cleared together with the root's.
                        Object[] os = Bindings.mapBindings(component, view, 3, null, null);
                        AppCompatImageView view1 = (AppCompatImageView) os[1];
                        AppCompatTextView view2 = (AppCompatTextView) os[2];
                        SuggestBinding binding = new SuggestBinding(component, view, view1, view2);
                        binding.dirtyFlags = -1L;
                        binding.icon.setTag(null);
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.label.setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 45:
                    {
                        if (!"layout/view_ticket_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_ticket is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = TicketHeaderBindingImpl.VIEW_ID_MAP;
                        // Three slots. The image in slot 2 and the LinearLayoutCompat in slot 1
                        // are passed.
                        Object[] os = Bindings.mapBindings(component, view, 3, null, TicketHeaderBindingImpl.VIEW_ID_MAP);
                        AppCompatImageView view1 = (AppCompatImageView) os[2];
                        LinearLayoutCompat compat = (LinearLayoutCompat) os[1];
                        TicketHeaderBindingImpl binding = new TicketHeaderBindingImpl(component, view, view1, compat);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 46:
                    if (!"layout/view_trip_detail_0".equals(tag)) {
                        String s = FloatRangeCalculator.concat(tag, "The tag for view_trip_detail is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // The trip-detail root is handed over unmapped.
                    return new TripDetailBinding(component, view);
                case 47:
                    {
                        if (!"layout/view_trip_passing_0".equals(tag)) {
                            String s = FloatRangeCalculator.concat(tag, "The tag for view_trip_passing is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ItemDetailBindingImpl.VIEW_IDS;
                        // Eleven slots. Eight children go to the constructor as slots 9, 2, 5, 4,
                        // 3, 8, 1 and 10, and the Barrier in slot 6 and the image in slot 7 are
                        // not among them.
                        Object[] os = Bindings.mapBindings(component, view, 11, null, ItemDetailBindingImpl.VIEW_IDS);
                        AppCompatImageView view1 = (AppCompatImageView) os[7];
                        Barrier barrier = (Barrier) os[6];
                        AppCompatTextView view2 = (AppCompatTextView) os[9];
                        AppCompatImageView view3 = (AppCompatImageView) os[2];
                        AppCompatImageView view4 = (AppCompatImageView) os[5];
                        FrameLayout layout = (FrameLayout) os[4];
                        AppCompatTextView view5 = (AppCompatTextView) os[3];
                        AppCompatTextView view6 = (AppCompatTextView) os[8];
                        ConstraintLayout layout1 = (ConstraintLayout) os[1];
                        AppCompatTextView view7 = (AppCompatTextView) os[10];
                        ItemDetailBindingImpl binding = new ItemDetailBindingImpl(component, view, view2, view3, view4, layout, view5, view6, layout1, view7);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                // An index held in the table but handled by no case would arrive here and return
                // null. As written, the table and the cases cover the same indices, 1 to 47.
                default:
                    break;
            }
        }
        // Null tells the caller that this mapper has no binding for the layout. This happens for
        // any id that INTERNAL_LAYOUT_ID_LOOKUP maps to 0.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This multi-root form checks only the first view's tag, and it checks nothing for an
        // empty array or an unknown layout. A missing tag throws the same exception as the
        // single-view form.
        if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Once the tag check passes, this method returns null for every layout.
        return null;
    }

    /**
     * Looks a layout up by the tag its root carries ("layout/<name>_0"); 0 for a tag this mapper
     * does not know.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag, so callers cannot tell the two
        // apart.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a missing key, so the null test on the next line avoids the
        // NullPointerException that unboxing null would throw. For example, "layout/view_ticket_0"
        // gives 2131558603, which INTERNAL_LAYOUT_ID_LOOKUP turns into case 45.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id not registered in InnerBrLookup, so only the two
        // BR ids listed there produce a name.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * This is a holder class, so its table is built the first time convertBrIdToString runs, not
     * when the mapper class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            // Each BR id maps to a name spelled the same as its field. If the two ids were equal,
            // the second put would replace the first.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * This is also a holder class, built on the first getLayoutId call. Each key is a root tag
     * compared in getDataBinder, and each value must equal that layout's id in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(47);

        static {
            sKeys.put("layout/activity_about_0", 2131558428);
            sKeys.put("layout/activity_guide_0", 2131558430);
            sKeys.put("layout/activity_help_0", 2131558431);
            sKeys.put("layout/activity_login_0", 2131558432);
            sKeys.put("layout/activity_main_0", 2131558433);
            sKeys.put("layout/activity_news_0", 2131558434);
            sKeys.put("layout/activity_opendata_0", 2131558435);
            sKeys.put("layout/activity_privacy_0", 2131558436);
            sKeys.put("layout/activity_search_0", 2131558437);
            sKeys.put("layout/activity_search_stop_0", 2131558438);
            sKeys.put("layout/activity_settings_0", 2131558439);
            sKeys.put("layout/activity_splash_0", 2131558440);
            sKeys.put("layout/activity_suggest_0", 2131558441);
            sKeys.put("layout/fragment_alert_0", 2131558467);
            sKeys.put("layout/fragment_base_list_0", 2131558468);
            sKeys.put("layout/fragment_map_0", 2131558469);
            sKeys.put("layout/fragment_trip_0", 2131558470);
            sKeys.put("layout/view_arrow_right_0", 2131558569);
            sKeys.put("layout/view_dashed_blue_0", 2131558572);
            sKeys.put("layout/view_detail_walk_0", 2131558573);
            sKeys.put("layout/view_event_0", 2131558576);
            sKeys.put("layout/view_event_detail_0", 2131558577);
            sKeys.put("layout/view_favorite_0", 2131558578);
            sKeys.put("layout/view_guide_0", 2131558579);
            sKeys.put("layout/view_guide_list_item_0", 2131558580);
            sKeys.put("layout/view_history_0", 2131558581);
            sKeys.put("layout/view_history_current_0", 2131558582);
            sKeys.put("layout/view_history_header_0", 2131558583);
            sKeys.put("layout/view_important_place_0", 2131558584);
            sKeys.put("layout/view_near_0", 2131558585);
            sKeys.put("layout/view_news_detail_0", 2131558586);
            sKeys.put("layout/view_news_item_0", 2131558587);
            sKeys.put("layout/view_pin_gps_popup_0", 2131558590);
            sKeys.put("layout/view_place_0", 2131558591);
            sKeys.put("layout/view_place_detail_0", 2131558592);
            sKeys.put("layout/view_poi_result_0", 2131558593);
            sKeys.put("layout/view_report_form_0", 2131558594);
            sKeys.put("layout/view_route_result_0", 2131558595);
            sKeys.put("layout/view_search_bar_0", 2131558596);
            sKeys.put("layout/view_search_result_0", 2131558597);
            sKeys.put("layout/view_stop_0", 2131558598);
            sKeys.put("layout/view_stop_detail_0", 2131558599);
            sKeys.put("layout/view_stop_list_item_0", 2131558600);
            sKeys.put("layout/view_suggest_0", 2131558601);
            sKeys.put("layout/view_ticket_0", 2131558603);
            sKeys.put("layout/view_trip_detail_0", 2131558604);
            sKeys.put("layout/view_trip_passing_0", 2131558605);
        }
    }

    /**
     * R8 inlined the BindingImpl constructors into getDataBinder above. ViewDataBinding.mapBindings
     * is protected, so the mapping is reached through this subclass.
     */
    private abstract static class Bindings extends ViewDataBinding {
        /**
         * The class is abstract and never instantiated here. The constructor exists only because
         * the superclass requires one.
         */
        private Bindings() {
            super((Object) null, null, 0);
        }

        /**
         * This public static method forwards to the protected mapBindings. numBindings sets the
         * length of the returned array, includes is null for every layout here except
         * fragment_base_list, and a null viewsWithIds leaves only tagged views to be found.
         */
        public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
            return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
        }
    }
}
