package th.go.pridarix.namtang;

import util.NumberFormatter;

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
import java.util.List;

import binding.ActivityAboutBindingImpl;
import binding.ActivityGuideBindingImpl;
import binding.ActivityHelpBindingImpl;
import binding.ActivityLoginBindingImpl;
import binding.ActivityMainBindingImpl;
import binding.ActivityNewsBindingImpl;
import binding.ActivityOpendataBindingImpl;
import binding.ActivityPrivacyBindingImpl;
import binding.ActivitySearchBindingImpl;
import binding.ActivitySearchInverseListener;
import binding.ActivitySearchStopBindingImpl;
import binding.ActivitySettingsBindingImpl;
import binding.ActivitySplashBindingImpl;
import binding.ActivitySuggestBindingImpl;
import binding.FragmentAlertBindingImpl;
import binding.FragmentBaseListBindingImpl;
import binding.FragmentMapBindingImpl;
import binding.FragmentTripBindingImpl;
import binding.ViewArrowRightBindingImpl;
import binding.ViewDashedBlueBindingImpl;
import binding.ViewDetailWalkBindingImpl;
import binding.ViewEventBindingImpl;
import binding.ViewEventDetailBindingImpl;
import binding.ViewFavoriteBindingImpl;
import binding.ViewGuideBindingImpl;
import binding.ViewGuideListItemBindingImpl;
import binding.ViewHistoryBindingImpl;
import binding.ViewHistoryCurrentBindingImpl;
import binding.ViewHistoryHeaderBindingImpl;
import binding.ViewImportantPlaceBindingImpl;
import binding.ViewNearBindingImpl;
import binding.ViewNewsDetailBindingImpl;
import binding.ViewNewsItemBindingImpl;
import binding.ViewPinGpsPopupBindingImpl;
import binding.ViewPlaceBindingImpl;
import binding.ViewPlaceDetailBindingImpl;
import binding.ViewPoiResultBindingImpl;
import binding.ViewReportFormBindingImpl;
import binding.ViewReportFormInverseListener;
import binding.ViewRouteResultBindingImpl;
import binding.ViewSearchBarBinding;
import binding.ViewSearchBarBindingImpl;
import binding.ViewSearchResultBindingImpl;
import binding.ViewStopBindingImpl;
import binding.ViewStopDetailBindingImpl;
import binding.ViewStopListItemBindingImpl;
import binding.ViewSuggestBindingImpl;
import binding.ViewTicketBinding;
import binding.ViewTicketBindingImpl;
import binding.ViewTripDetailBindingImpl;
import binding.ViewTripPassingBindingImpl;

import listener.BindingCallback;

/**
 * Binds this app's layouts. Each known layout resource id maps to an index from 1 to 47.
 * getDataBinder checks the root's tag against the expected layout name, maps the tagged child
 * views, builds the binding, marks it fully dirty and returns it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal binding index used in getDataBinder
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

    static {
        // Keys are put in strictly ascending order, so each put lands at the end of the sorted key
        // array. Values run from 1 to 47 without gaps, and each must equal a case label in
        // getDataBinder.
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
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558467, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558468, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558469, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558470, 17);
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
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558603, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558604, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131558605, 47);
    }

    /**
     * Returns the other modules' mappers in the order shown: the base adapters mapper first, then
     * the LINE SDK mapper.
     */
    @Override
    public final List collectDependencies() {
        // A new list with new instances is built on every call. A caller that changes the returned
        // list does not affect later calls.
        ArrayList list = new ArrayList<>(2);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.linecorp.linesdk.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key that was never put, and the internal indices
        // start at 1. A result of 0 therefore means the layout id has no case below, and the
        // method returns null without looking at the view.
        int localizedLayoutId = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only layouts known to this mapper need a tagged root. For an unknown id the view may be
        // untagged or carry any tag, and the result is null rather than an exception.
        if (localizedLayoutId > 0) {
            // The null-tag check runs before the switch. Every known layout therefore fails with
            // the same RuntimeException on an untagged root, before its own string check is
            // reached.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    {
                        // The tag must equal "layout/activity_about_0" exactly. A tag that is not
                        // a String fails equals in the same way as a wrong name does.
                        if (!"layout/activity_about_0".equals(tag)) {
                            // The exception message is built by NumberFormatter.concat from the
                            // received tag and the layout-specific text, so the offending tag is
                            // reported.
                            String s = NumberFormatter.concat(tag, "The tag for activity_about is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ActivityAboutBindingImpl.sViewsWithIds;
                        // The 6 is the slot count. os has indices 0..5, and os[5] is the highest
                        // index read. The count must stay one above the highest index in
                        // sViewsWithIds, or a read past the end throws
                        // ArrayIndexOutOfBoundsException.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 6, null, ActivityAboutBindingImpl.sViewsWithIds);
                        WebView view1 = (WebView) os[4];
                        ConstraintLayout layout = (ConstraintLayout) os[3];
                        AppCompatTextView view2 = (AppCompatTextView) os[2];
                        Toolbar toolbar = (Toolbar) os[1];
                        AppCompatTextView view3 = (AppCompatTextView) os[5];
                        // Only the WebView, the toolbar and the os[5] text view reach the
                        // constructor. Each explicit cast above still throws ClassCastException if
                        // the view at that index has another type.
                        ActivityAboutBindingImpl binding = new ActivityAboutBindingImpl(component, view, view1, toolbar, view3);
                        // -1L has every bit set, so every field of the binding counts as changed.
                        // The first rebind then writes all of them, not only the fields a caller
                        // sets afterwards.
                        binding.mDirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        // The root tag is set after the child tags are cleared and before
                        // invalidateAll. The binding is thus already attached to the view when the
                        // rebind is requested.
                        binding.setRootTag(view);
                        // invalidateAll comes last, after the dirty flags, the cleared tags and
                        // the root tag are all in place. Calling it earlier would request a rebind
                        // on a binding that is still half built.
                        binding.invalidateAll();
                        return binding;
                    }
                case 2:
                    // After the tag check this layout goes straight to its constructor. This
                    // method does no mapBindings call, tag clearing or dirty-flag setup for it.
                    if (!"layout/activity_guide_0".equals(tag)) {
                        String s = NumberFormatter.concat(tag, "The tag for activity_guide is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    return new ActivityGuideBindingImpl(component, view);
                case 3:
                    {
                        if (!"layout/activity_help_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for activity_help is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ActivityHelpBindingImpl.sViewsWithIds;
                        // Five slots, indices 0..4. The root and the toolbar sit at os[0] and
                        // os[1] as in activity_about, but there is no os[5].
                        Object[] os = ViewDataBinding.mapBindings(component, view, 5, null, ActivityHelpBindingImpl.sViewsWithIds);
                        ConstraintLayout layout = (ConstraintLayout) os[3];
                        WebView view1 = (WebView) os[4];
                        AppCompatTextView view2 = (AppCompatTextView) os[2];
                        Toolbar toolbar = (Toolbar) os[1];
                        // Only the os[4] WebView and the os[1] toolbar go to the constructor.
                        ActivityHelpBindingImpl binding = new ActivityHelpBindingImpl(component, view, view1, toolbar);
                        binding.mDirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 4:
                    {
                        if (!"layout/activity_login_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for activity_login is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ActivityLoginBindingImpl.sViewsWithIds;
                        // Ten slots, indices 0..9. The progress bar at os[9] is the highest index
                        // read.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 10, null, ActivityLoginBindingImpl.sViewsWithIds);
                        ConstraintLayout layout = (ConstraintLayout) os[3];
                        ContentLoadingProgressBar bar = (ContentLoadingProgressBar) os[9];
                        ConstraintLayout layout1 = (ConstraintLayout) os[4];
                        MaterialButton button = (MaterialButton) os[7];
                        LoginButton button1 = (LoginButton) os[8];
                        MaterialButton button2 = (MaterialButton) os[6];
                        AppCompatImageView view1 = (AppCompatImageView) os[5];
                        AppCompatTextView view2 = (AppCompatTextView) os[2];
                        Toolbar toolbar = (Toolbar) os[1];
                        // Constructor order does not follow array order: os[9], os[4], os[7],
                        // os[8], os[6], then os[1]. Match the parameter list, not the indices,
                        // when changing it.
                        ActivityLoginBindingImpl binding = new ActivityLoginBindingImpl(component, view, bar, layout1, button, button1, button2, toolbar);
                        binding.mDirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 5:
                    if (!"layout/activity_main_0".equals(tag)) {
                        String s = NumberFormatter.concat(tag, "The tag for activity_main is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    return new ActivityMainBindingImpl(component, view);
                case 6:
                    {
                        if (!"layout/activity_news_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for activity_news is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ActivityNewsBindingImpl.sViewsWithIds;
                        // Four slots, indices 0..3. Only the toolbar at os[1] is passed on.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 4, null, ActivityNewsBindingImpl.sViewsWithIds);
                        ConstraintLayout layout = (ConstraintLayout) os[3];
                        AppCompatTextView view1 = (AppCompatTextView) os[2];
                        Toolbar toolbar = (Toolbar) os[1];
                        ActivityNewsBindingImpl binding = new ActivityNewsBindingImpl(component, view, toolbar);
                        binding.mDirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 7:
                    {
                        if (!"layout/activity_opendata_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for activity_opendata is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ActivityOpendataBindingImpl.sViewsWithIds;
                        // Five slots, indices 0..4, with the same positions as activity_help:
                        // root, toolbar, title, container, WebView.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 5, null, ActivityOpendataBindingImpl.sViewsWithIds);
                        ConstraintLayout layout = (ConstraintLayout) os[3];
                        WebView view1 = (WebView) os[4];
                        AppCompatTextView view2 = (AppCompatTextView) os[2];
                        Toolbar toolbar = (Toolbar) os[1];
                        ActivityOpendataBindingImpl binding = new ActivityOpendataBindingImpl(component, view, view1, toolbar);
                        binding.mDirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 8:
                    {
                        if (!"layout/activity_privacy_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for activity_privacy is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ActivityPrivacyBindingImpl.sViewsWithIds;
                        // Five slots, indices 0..4, laid out like activity_opendata.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 5, null, ActivityPrivacyBindingImpl.sViewsWithIds);
                        ConstraintLayout layout = (ConstraintLayout) os[3];
                        WebView view1 = (WebView) os[4];
                        AppCompatTextView view2 = (AppCompatTextView) os[2];
                        Toolbar toolbar = (Toolbar) os[1];
                        ActivityPrivacyBindingImpl binding = new ActivityPrivacyBindingImpl(component, view, view1, toolbar);
                        binding.mDirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 9:
                    {
                        if (!"layout/activity_search_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for activity_search is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ActivitySearchBindingImpl.sViewsWithIds;
                        // 28 slots, indices 0..27. os[27] is the highest index read, so the count
                        // cannot shrink while that view stays.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 28, null, ActivitySearchBindingImpl.sViewsWithIds);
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
                        // Argument order does not follow the array: os[21] comes before os[14],
                        // and os[1] comes late. Reordering views needs the constructor's parameter
                        // list.
                        ActivitySearchBindingImpl binding = new ActivitySearchBindingImpl(component, view, button, button1, button2, button3, button4, button5, button6,
                                button7, text, button8, button9, button10, button11, button12, text1, button13, view4);
                        // The two inverse listeners are told apart only by their second argument,
                        // 0 and 1. Both are created before the dirty flags and invalidateAll, so
                        // they exist when the first rebind runs.
                        binding.textAttrChangedListener = new ActivitySearchInverseListener(binding, 0);
                        binding.secondTextAttrChangedListener = new ActivitySearchInverseListener(binding, 1);
                        binding.mDirtyFlags = -1L;
                        // Every view held as a field gets its tag cleared. The root is cleared
                        // through os[0] because it is not a field here.
                        binding.originInput.setTag(null);
                        binding.destinationInput.setTag(null);
                        binding.backButton.setTag(null);
                        binding.clearOriginButton.setTag(null);
                        binding.clearDestinationButton.setTag(null);
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.swapButton.setTag(null);
                        binding.firstModeButton.setTag(null);
                        binding.secondModeButton.setTag(null);
                        binding.thirdModeButton.setTag(null);
                        binding.fourthModeButton.setTag(null);
                        binding.fifthModeButton.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 10:
                    if (!"layout/activity_search_stop_0".equals(tag)) {
                        String s = NumberFormatter.concat(tag, "The tag for activity_search_stop is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    return new ActivitySearchStopBindingImpl(component, view);
                case 11:
                    {
                        if (!"layout/activity_settings_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for activity_settings is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ActivitySettingsBindingImpl.sViewsWithIds;
                        // Four slots, indices 0..3. The title at os[2] and the toolbar at os[1]
                        // are passed on.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 4, null, ActivitySettingsBindingImpl.sViewsWithIds);
                        ConstraintLayout layout = (ConstraintLayout) os[3];
                        AppCompatTextView view1 = (AppCompatTextView) os[2];
                        Toolbar toolbar = (Toolbar) os[1];
                        ActivitySettingsBindingImpl binding = new ActivitySettingsBindingImpl(component, view, view1, toolbar);
                        binding.mDirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 12:
                    {
                        if (!"layout/activity_splash_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for activity_splash is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        // A slot count of 1 with no includes and no id table maps only the root,
                        // so os[0] is the only index read.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 1, null, null);
                        // This constructor takes the view first, then an int, then the component.
                        // The int is 0 here.
                        ActivitySplashBindingImpl binding = new ActivitySplashBindingImpl(view, 0, component);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 13:
                    {
                        if (!"layout/activity_suggest_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for activity_suggest is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ActivitySuggestBindingImpl.sViewsWithIds;
                        // Five slots. os[0] is the DrawerLayout itself, which the constructor
                        // receives as the drawerLayout field.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 5, null, ActivitySuggestBindingImpl.sViewsWithIds);
                        FrameLayout layout = (FrameLayout) os[4];
                        DrawerLayout layout1 = (DrawerLayout) os[0];
                        AppCompatEditText text = (AppCompatEditText) os[1];
                        AppCompatImageView view1 = (AppCompatImageView) os[3];
                        Toolbar toolbar = (Toolbar) os[2];
                        ActivitySuggestBindingImpl binding = new ActivitySuggestBindingImpl(component, view, layout1, text);
                        // The callback is created before the dirty flags are set, so it is present
                        // for the first rebind. Its first argument, 3, is passed unchanged.
                        binding.searchInputAttrChanged = new BindingCallback(3, binding);
                        binding.mDirtyFlags = -1L;
                        binding.drawerLayout.setTag(null);
                        binding.searchInput.setTag(null);
                        // The binding is stored on the root under the keyed tag 2131362012 instead
                        // of through setRootTag. Every layout whose root is also a bound field of
                        // the binding uses this call and key (drawerLayout, container, rootLayout,
                        // scrollContainer). Keep the two forms apart when editing a case.
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 14:
                    {
                        if (!"layout/fragment_alert_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for fragment_alert is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = FragmentAlertBindingImpl.sViewsWithIds;
                        // 13 slots, indices 0..12. The button at os[12] is the highest index read.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 13, null, FragmentAlertBindingImpl.sViewsWithIds);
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
                        // Nine of the twelve mapped child views go to the constructor, in an order
                        // of its own.
                        FragmentAlertBindingImpl binding = new FragmentAlertBindingImpl(component, view, view1, compat, view2, button, layout, view4, layout1, view5,
                                view6);
                        binding.mDirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 15:
                    {
                        if (!"layout/fragment_base_list_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for fragment_base_list is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = FragmentBaseListBindingImpl.sIncludes;
                        // This is the only case that passes an includes table. os[1] and os[2]
                        // therefore come back as the bindings of the included ticket and search
                        // bar layouts, not as plain views, and are cast to their binding types.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 8, FragmentBaseListBindingImpl.sIncludes, FragmentBaseListBindingImpl.sViewsWithIds);
                        ConstraintLayout layout = (ConstraintLayout) os[0];
                        AppCompatImageView view1 = (AppCompatImageView) os[6];
                        ConstraintLayout layout1 = (ConstraintLayout) os[5];
                        AppCompatTextView view2 = (AppCompatTextView) os[7];
                        RecyclerView view3 = (RecyclerView) os[3];
                        ContentLoadingProgressBar bar = (ContentLoadingProgressBar) os[4];
                        ViewSearchBarBinding searchBar = (ViewSearchBarBinding) os[2];
                        ViewTicketBinding ticket = (ViewTicketBinding) os[1];
                        FragmentBaseListBindingImpl binding = new FragmentBaseListBindingImpl(component, view, layout, view1, layout1, view2, view3, bar, searchBar, ticket);
                        binding.mDirtyFlags = -1L;
                        // container is os[0], the root, so clearing it here clears the root's tag.
                        binding.container.setTag(null);
                        ViewDataBinding includedBinding = binding.searchBarInclude;
                        // Each include is null-checked before it is linked. An include absent from
                        // the inflated view leaves its field null instead of throwing here.
                        if (includedBinding != null) {
                            // Setting mContainingBinding ties the included binding to this outer
                            // binding. It happens before invalidateAll, so the link is already in
                            // place for the first rebind.
                            includedBinding.mContainingBinding = binding;
                        }
                        ViewDataBinding includedBinding1 = binding.ticketInclude;
                        if (includedBinding1 != null) {
                            includedBinding1.mContainingBinding = binding;
                        }
                        // The keyed-tag form again, because the root is the container field.
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 16:
                    {
                        if (!"layout/fragment_map_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for fragment_map is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = FragmentMapBindingImpl.sViewsWithIds;
                        // Six slots, indices 0..5. The map surface view is at os[2] and the button
                        // at os[5].
                        Object[] os = ViewDataBinding.mapBindings(component, view, 6, null, FragmentMapBindingImpl.sViewsWithIds);
                        ConstraintLayout layout = (ConstraintLayout) os[1];
                        Guideline guideline = (Guideline) os[3];
                        MapGLSurfaceView view1 = (MapGLSurfaceView) os[2];
                        MaterialButton button = (MaterialButton) os[5];
                        AppCompatImageView view2 = (AppCompatImageView) os[4];
                        FragmentMapBindingImpl binding = new FragmentMapBindingImpl(component, view, view1, button);
                        binding.mDirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 17:
                    {
                        if (!"layout/fragment_trip_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for fragment_trip is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = FragmentTripBindingImpl.sViewsWithIds;
                        // Three slots: the root, the tab layout at os[1] and the pager at os[2].
                        Object[] os = ViewDataBinding.mapBindings(component, view, 3, null, FragmentTripBindingImpl.sViewsWithIds);
                        TabLayout layout = (TabLayout) os[1];
                        ViewPager2 pager = (ViewPager2) os[2];
                        FragmentTripBindingImpl binding = new FragmentTripBindingImpl(component, view, layout, pager);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 18:
                    {
                        if (!"layout/view_arrow_right_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_arrow_right is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        // Root-only mapping, as in activity_splash. The constructor's int is 0.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 1, null, null);
                        ViewArrowRightBindingImpl binding = new ViewArrowRightBindingImpl(view, 0, component);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 19:
                    {
                        if (!"layout/view_dashed_blue_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_dashed_blue is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        // Root-only mapping again, with the int also 0.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 1, null, null);
                        ViewDashedBlueBindingImpl binding = new ViewDashedBlueBindingImpl(view, 0, component);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 20:
                    {
                        if (!"layout/view_detail_walk_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_detail_walk is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ViewDetailWalkBindingImpl.sViewsWithIds;
                        // Four slots. The plain View at os[1] is cast to View, so any view type is
                        // accepted there.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 4, null, ViewDetailWalkBindingImpl.sViewsWithIds);
                        AppCompatImageView view1 = (AppCompatImageView) os[3];
                        View view2 = (View) os[1];
                        AppCompatTextView view3 = (AppCompatTextView) os[2];
                        ViewDetailWalkBindingImpl binding = new ViewDetailWalkBindingImpl(component, view, view1, view2, view3);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 21:
                    if (!"layout/view_event_0".equals(tag)) {
                        String s = NumberFormatter.concat(tag, "The tag for view_event is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // Constructor-only path, with no mapping or flag setup in this method.
                    return new ViewEventBindingImpl(component, view);
                case 22:
                    {
                        if (!"layout/view_event_detail_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_event_detail is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ViewEventDetailBindingImpl.sViewsWithIds;
                        // Five slots. The title and detail texts are at os[1] and os[2].
                        Object[] os = ViewDataBinding.mapBindings(component, view, 5, null, ViewEventDetailBindingImpl.sViewsWithIds);
                        ScrollView view1 = (ScrollView) os[3];
                        AppCompatTextView view2 = (AppCompatTextView) os[2];
                        ConstraintLayout layout = (ConstraintLayout) os[4];
                        AppCompatTextView view3 = (AppCompatTextView) os[1];
                        ViewEventDetailBindingImpl binding = new ViewEventDetailBindingImpl(component, view, view2, view3);
                        binding.mDirtyFlags = -1L;
                        // Besides the root, the two text fields have their tags cleared before the
                        // root tag is set.
                        binding.detailText.setTag(null);
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.titleText.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 23:
                    if (!"layout/view_favorite_0".equals(tag)) {
                        String s = NumberFormatter.concat(tag, "The tag for view_favorite is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // Constructor-only path.
                    return new ViewFavoriteBindingImpl(component, view);
                case 24:
                    {
                        if (!"layout/view_guide_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_guide is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ViewGuideBindingImpl.sViewsWithIds;
                        // 13 slots, indices 0..12. The root at os[0] is a LinearLayout and is
                        // passed on as rootLayout.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 13, null, ViewGuideBindingImpl.sViewsWithIds);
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
                        ViewGuideBindingImpl binding = new ViewGuideBindingImpl(component, view, view1, view2, view3, group, group1, layout, view4, view5,
                                view6, view7, view8, view9, layout1);
                        binding.mDirtyFlags = -1L;
                        // The root is a bound field here, so its tag is cleared through the field,
                        // and the binding goes on the keyed tag below.
                        binding.rootLayout.setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 25:
                    {
                        if (!"layout/view_guide_list_item_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_guide_list_item is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ViewGuideListItemBindingImpl.sViewsWithIds;
                        // Five slots. os[0] is the ConstraintLayout root, passed as the only view
                        // argument.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 5, null, ViewGuideListItemBindingImpl.sViewsWithIds);
                        ConstraintLayout layout = (ConstraintLayout) os[0];
                        FrameLayout layout1 = (FrameLayout) os[4];
                        ConstraintLayout layout2 = (ConstraintLayout) os[1];
                        AppCompatImageView view1 = (AppCompatImageView) os[2];
                        AppCompatTextView view2 = (AppCompatTextView) os[3];
                        ViewGuideListItemBindingImpl binding = new ViewGuideListItemBindingImpl(component, view, layout);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) binding.rootLayout).setTag(null);
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 26:
                    if (!"layout/view_history_0".equals(tag)) {
                        String s = NumberFormatter.concat(tag, "The tag for view_history is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // Constructor-only path.
                    return new ViewHistoryBindingImpl(component, view);
                case 27:
                    {
                        if (!"layout/view_history_current_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_history_current is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ViewHistoryCurrentBindingImpl.sViewsWithIds;
                        // Three slots, but only the root is given to the constructor. The
                        // constructor's int is 1 here.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 3, null, ViewHistoryCurrentBindingImpl.sViewsWithIds);
                        AppCompatImageView view1 = (AppCompatImageView) os[1];
                        AppCompatTextView view2 = (AppCompatTextView) os[2];
                        ViewHistoryCurrentBindingImpl binding = new ViewHistoryCurrentBindingImpl(view, 1, component);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 28:
                    {
                        if (!"layout/view_history_header_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_history_header is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object[] os = ViewDataBinding.mapBindings(component, view, 1, null, null);
                        // Root-only mapping. This constructor receives 1, where activity_splash,
                        // view_arrow_right and view_dashed_blue pass 0.
                        ViewHistoryHeaderBindingImpl binding = new ViewHistoryHeaderBindingImpl(view, 1, component);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 29:
                    if (!"layout/view_important_place_0".equals(tag)) {
                        String s = NumberFormatter.concat(tag, "The tag for view_important_place is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // Constructor-only path.
                    return new ViewImportantPlaceBindingImpl(component, view);
                case 30:
                    {
                        if (!"layout/view_near_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_near is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ViewNearBindingImpl.sViewsWithIds;
                        // Nine slots. The root and four children are bound fields, and all five
                        // have their tags cleared below.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 9, null, ViewNearBindingImpl.sViewsWithIds);
                        ConstraintLayout layout = (ConstraintLayout) os[0];
                        ConstraintLayout layout1 = (ConstraintLayout) os[7];
                        ConstraintLayout layout2 = (ConstraintLayout) os[5];
                        AppCompatImageView view1 = (AppCompatImageView) os[1];
                        AppCompatImageView view2 = (AppCompatImageView) os[8];
                        AppCompatImageView view3 = (AppCompatImageView) os[2];
                        AppCompatTextView view4 = (AppCompatTextView) os[4];
                        AppCompatTextView view5 = (AppCompatTextView) os[3];
                        FlexboxLayout layout3 = (FlexboxLayout) os[6];
                        ViewNearBindingImpl binding = new ViewNearBindingImpl(component, view, layout, view1, view3, view4, view5, layout3);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.iconView.setTag(null);
                        binding.typeIconView.setTag(null);
                        binding.distanceText.setTag(null);
                        binding.nameText.setTag(null);
                        // The keyed-tag form, because the root is the rootLayout field.
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 31:
                    {
                        if (!"layout/view_news_detail_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_news_detail is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ViewNewsDetailBindingImpl.sViewsWithIds;
                        // Five slots. The WebView is at os[3] and the progress bar at os[4].
                        Object[] os = ViewDataBinding.mapBindings(component, view, 5, null, ViewNewsDetailBindingImpl.sViewsWithIds);
                        ContentLoadingProgressBar bar = (ContentLoadingProgressBar) os[4];
                        WebView view1 = (WebView) os[3];
                        AppCompatTextView view2 = (AppCompatTextView) os[1];
                        AppCompatTextView view3 = (AppCompatTextView) os[2];
                        ViewNewsDetailBindingImpl binding = new ViewNewsDetailBindingImpl(component, view, bar, view1, view2, view3);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        // The title and date texts are held as fields, so their tags are cleared
                        // as well as the root's.
                        binding.titleText.setTag(null);
                        binding.dateText.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 32:
                    if (!"layout/view_news_item_0".equals(tag)) {
                        String s = NumberFormatter.concat(tag, "The tag for view_news_item is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    return new ViewNewsItemBindingImpl(component, view);
                case 33:
                    {
                        if (!"layout/view_pin_gps_popup_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_pin_gps_popup is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ViewPinGpsPopupBindingImpl.sViewsWithIds;
                        // Nine slots, indices 0..8. Only the plain View at os[8] goes to the
                        // constructor, and the root is a LinearLayoutCompat.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 9, null, ViewPinGpsPopupBindingImpl.sViewsWithIds);
                        AppCompatImageView view1 = (AppCompatImageView) os[7];
                        AppCompatImageView view2 = (AppCompatImageView) os[3];
                        Space space = (Space) os[4];
                        AppCompatTextView view3 = (AppCompatTextView) os[5];
                        View view4 = (View) os[8];
                        AppCompatTextView view5 = (AppCompatTextView) os[1];
                        AppCompatTextView view6 = (AppCompatTextView) os[2];
                        AppCompatImageView view7 = (AppCompatImageView) os[6];
                        ViewPinGpsPopupBindingImpl binding = new ViewPinGpsPopupBindingImpl(component, view, view4);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayoutCompat) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 34:
                    if (!"layout/view_place_0".equals(tag)) {
                        String s = NumberFormatter.concat(tag, "The tag for view_place is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // Constructor-only path.
                    return new ViewPlaceBindingImpl(component, view);
                case 35:
                    if (!"layout/view_place_detail_0".equals(tag)) {
                        String s = NumberFormatter.concat(tag, "The tag for view_place_detail is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // Constructor-only path.
                    return new ViewPlaceDetailBindingImpl(component, view);
                case 36:
                    if (!"layout/view_poi_result_0".equals(tag)) {
                        String s = NumberFormatter.concat(tag, "The tag for view_poi_result is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // Constructor-only path.
                    return new ViewPoiResultBindingImpl(component, view);
                case 37:
                    {
                        if (!"layout/view_report_form_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_report_form is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ViewReportFormBindingImpl.sViewsWithIds;
                        // Nine slots. The ScrollView root at os[0] is also the scrollContainer
                        // field.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 9, null, ViewReportFormBindingImpl.sViewsWithIds);
                        MaterialButton button = (MaterialButton) os[5];
                        MaterialButton button1 = (MaterialButton) os[7];
                        ScrollView view1 = (ScrollView) os[0];
                        ConstraintLayout layout = (ConstraintLayout) os[4];
                        AppCompatImageView view2 = (AppCompatImageView) os[6];
                        ContentLoadingProgressBar bar = (ContentLoadingProgressBar) os[8];
                        AppCompatSpinner spinner = (AppCompatSpinner) os[1];
                        TextInputEditText text = (TextInputEditText) os[2];
                        TextInputEditText text1 = (TextInputEditText) os[3];
                        ViewReportFormBindingImpl binding = new ViewReportFormBindingImpl(component, view, button, button1, view1, layout, view2, bar, spinner, text,
                                text1);
                        // Three inverse listeners, indexed 0, 1 and 2. Each index must match the
                        // field it is assigned to, and all are set before invalidateAll.
                        binding.topicSpinnerAttrChanged = new ViewReportFormInverseListener(binding, 0);
                        binding.detailInputAttrChanged = new ViewReportFormInverseListener(binding, 1);
                        binding.contactInputAttrChanged = new ViewReportFormInverseListener(binding, 2);
                        binding.mDirtyFlags = -1L;
                        binding.scrollContainer.setTag(null);
                        binding.topicSpinner.setTag(null);
                        binding.detailInput.setTag(null);
                        binding.contactInput.setTag(null);
                        // The keyed-tag form, because the root is the scrollContainer field.
                        view.setTag(2131362012, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                case 38:
                    if (!"layout/view_route_result_0".equals(tag)) {
                        String s = NumberFormatter.concat(tag, "The tag for view_route_result is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // Constructor-only path.
                    return new ViewRouteResultBindingImpl(component, view);
                case 39:
                    {
                        if (!"layout/view_search_bar_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_search_bar is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ViewSearchBarBindingImpl.sViewsWithIds;
                        // Two slots: the root and the edit text at os[1].
                        Object[] os = ViewDataBinding.mapBindings(component, view, 2, null, ViewSearchBarBindingImpl.sViewsWithIds);
                        AppCompatEditText text = (AppCompatEditText) os[1];
                        ViewSearchBarBindingImpl binding = new ViewSearchBarBindingImpl(component, view, text);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 40:
                    if (!"layout/view_search_result_0".equals(tag)) {
                        String s = NumberFormatter.concat(tag, "The tag for view_search_result is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // Constructor-only path.
                    return new ViewSearchResultBindingImpl(component, view);
                case 41:
                    if (!"layout/view_stop_0".equals(tag)) {
                        String s = NumberFormatter.concat(tag, "The tag for view_stop is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // Constructor-only path.
                    return new ViewStopBindingImpl(component, view);
                case 42:
                    {
                        if (!"layout/view_stop_detail_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_stop_detail is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ViewStopDetailBindingImpl.sViewsWithIds;
                        // Seven slots, indices 0..6. The root and the icon and name fields have
                        // their tags cleared below.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 7, null, ViewStopDetailBindingImpl.sViewsWithIds);
                        Object o1 = os[3];
                        if (o1 != null) {
                            LinearLayout layout = (LinearLayout) (View) o1;
                        }
                        AppCompatImageView view1 = (AppCompatImageView) os[5];
                        FrameLayout layout = (FrameLayout) os[4];
                        AppCompatImageView view2 = (AppCompatImageView) os[1];
                        LinearLayout layout1 = (LinearLayout) os[6];
                        AppCompatTextView view3 = (AppCompatTextView) os[2];
                        ViewStopDetailBindingImpl binding = new ViewStopDetailBindingImpl(component, view, view1, view2, layout1, view3);
                        binding.mDirtyFlags = -1L;
                        binding.iconView.setTag(null);
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.nameText.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 43:
                    {
                        if (!"layout/view_stop_list_item_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_stop_list_item is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ViewStopListItemBindingImpl.sViewsWithIds;
                        // Ten slots, indices 0..9. The root at os[0] is a LinearLayoutCompat.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 10, null, ViewStopListItemBindingImpl.sViewsWithIds);
                        AppCompatImageView view1 = (AppCompatImageView) os[6];
                        View view2 = (View) os[9];
                        FrameLayout layout = (FrameLayout) os[5];
                        ConstraintLayout layout1 = (ConstraintLayout) os[3];
                        AppCompatTextView view3 = (AppCompatTextView) os[1];
                        AppCompatTextView view4 = (AppCompatTextView) os[7];
                        AppCompatTextView view5 = (AppCompatTextView) os[8];
                        ConstraintLayout layout2 = (ConstraintLayout) os[2];
                        AppCompatTextView view6 = (AppCompatTextView) os[4];
                        ViewStopListItemBindingImpl binding = new ViewStopListItemBindingImpl(component, view, view2, layout, view3, view4, view5, layout2, view6);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayoutCompat) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 44:
                    {
                        if (!"layout/view_suggest_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_suggest is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        // Three slots with a null id table. The icon and title views are found by
                        // their tags alone.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 3, null, null);
                        AppCompatImageView view1 = (AppCompatImageView) os[1];
                        AppCompatTextView view2 = (AppCompatTextView) os[2];
                        ViewSuggestBindingImpl binding = new ViewSuggestBindingImpl(component, view, view1, view2);
                        binding.mDirtyFlags = -1L;
                        binding.iconView.setTag(null);
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.titleText.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 45:
                    {
                        if (!"layout/view_ticket_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_ticket is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ViewTicketBindingImpl.sViewsWithIds;
                        // Three slots: the root, the container at os[1] and the image at os[2].
                        Object[] os = ViewDataBinding.mapBindings(component, view, 3, null, ViewTicketBindingImpl.sViewsWithIds);
                        AppCompatImageView view1 = (AppCompatImageView) os[2];
                        LinearLayoutCompat compat = (LinearLayoutCompat) os[1];
                        ViewTicketBindingImpl binding = new ViewTicketBindingImpl(component, view, view1, compat);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                case 46:
                    if (!"layout/view_trip_detail_0".equals(tag)) {
                        String s = NumberFormatter.concat(tag, "The tag for view_trip_detail is invalid. Received: ");
                        throw new IllegalArgumentException(s);
                    }
                    // Constructor-only path.
                    return new ViewTripDetailBindingImpl(component, view);
                case 47:
                    {
                        if (!"layout/view_trip_passing_0".equals(tag)) {
                            String s = NumberFormatter.concat(tag, "The tag for view_trip_passing is invalid. Received: ");
                            throw new IllegalArgumentException(s);
                        }
                        Object o = ViewTripPassingBindingImpl.sViewsWithIds;
                        // 11 slots, indices 0..10. The text view at os[10] is the highest index
                        // read.
                        Object[] os = ViewDataBinding.mapBindings(component, view, 11, null, ViewTripPassingBindingImpl.sViewsWithIds);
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
                        ViewTripPassingBindingImpl binding = new ViewTripPassingBindingImpl(component, view, view2, view3, view4, layout, view5, view6, layout1, view7);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                // An index that is in the lookup but has no case lands here and returns null, like
                // an unknown layout id.
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Multi-root variant. It checks only the first view's tag, and only for a known layout. An
     * empty array skips the check.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // This method always returns null, so none of these layouts is bound from several root
        // views here.
        return null;
    }
}
