/*
 * One object serves as an RxJava consumer, action and mapping function, a Play services success
 * listener, two preference listeners and an input-method content handler, depending on which
 * interface a caller uses. The int kind picks the behaviour inside a method, and target holds the
 * object that behaviour works on. So target's type must match both the method called and the kind
 * given at construction. Most kinds just forward the value to a Function1 in target. The rest
 * update a search activity's origin and destination, ask for an address at the map location, open
 * a confirm dialog or end a loading state. Both fields are set once in the constructor and never
 * reassigned.
 */
package app.place;

import app.adapters.FunctionAdapter;
import app.callbacks.DialogClickListener;
import app.event.ImagePickerFragment;
import app.functional.ResponseMapper;
import i8.ResponseCallback;
import i8.SyneraViewModel;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import locale.LanguageManager;
import app.event.DismissClickListener;
import app.search.viewmodel.HistoryListHandler;
import app.search.viewmodel.SearchResultHandler;
import settings.DialogShowListener;
import settings.SearchSettingsFragment;
import app.search.viewmodel.HistoryViewModel;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import android.content.ClipData;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.gms.tasks.OnSuccessListener;
import com.synera.api.Map;
import com.synera.api.type.MapLocation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.report.ReportActivity;
import th.go.pridarix.namtang.search.SearchActivity;
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel;

public final class ActionDispatcher implements Consumer, Action, OnSuccessListener, Function, Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    /**
     * Chooses the branch in accept, apply, onSuccess and run; onCommitContent, onPreferenceChange
     * and onPreferenceClick never read it.
     */
    public final int kind;
    /**
     * Receiver of the work. Its runtime type must fit the chosen method and kind, or the cast in
     * that method throws ClassCastException.
     */
    public final Object target;

    public ActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Passes content committed by an input method, such as an image sent from a keyboard, to the
     * edit text held in target through the receive-content path. It returns true only when the
     * view consumes all of it, meaning performReceiveContent gives back no remainder. It returns
     * false when the permission request fails.
     */
    public boolean onCommitContent(InputContentInfoCompat contentInfo, int i, Bundle bundle) {
        ContentInfoCompat.Builder builder;
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.target;
        Bundle bundle2 = bundle;
        // Bit 1 of the flags asks for read access to the content URI. From API 25 on, the
        // permission is requested before the content is passed on, and a failed request stops the
        // insert.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) contentInfo.unwrap();
            // The caller's bundle is copied rather than changed, and a null bundle gets a new one,
            // so the extra added below never shows up in the caller's bundle.
            if (bundle == null) {
                bundle2 = new Bundle();
            } else {
                bundle2 = new Bundle(bundle);
            }
            // The wrapped input-content object travels in the extras under the library's key, so
            // the receiver can reach it.
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The clip carries the content's description and a single item with its URI; the link URI
        // is set separately on the builder.
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        // The builder picks its API-31 form itself; either way it gets the same clip and the
        // same source value 2.
        builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle2);
        return ViewCompat.performReceiveContent(appCompatEditText, builder.build()) == null;
    }

    @Override
    public void accept(Object obj) {
        // Every case, including any unlisted kind, only forwards obj to target's invoke; the case
        // decides just the cast. Unlisted kinds treat target as a plain Function1.
        switch (this.kind) {
            // Kinds 0 to 3 all reach PlaceDetailHandler.invoke. Which update happens depends on
            // that handler's own kind, not on this one.
            case 0:
                ((PlaceDetailHandler) this.target).invoke(obj);
                return;
            case 1:
                ((PlaceDetailHandler) this.target).invoke(obj);
                return;
            case 2:
                ((PlaceDetailHandler) this.target).invoke(obj);
                return;
            case 3:
                ((PlaceDetailHandler) this.target).invoke(obj);
                return;
            case 5:
                ((Function1) this.target).invoke(obj);
                return;
            // Kinds 11, 13 and 16 go to a SearchResultHandler, and kinds 17 and 18 go to a
            // HistoryListHandler. A target of another type throws ClassCastException at the cast.
            case 11:
                ((SearchResultHandler) this.target).invoke(obj);
                return;
            case 13:
                ((SearchResultHandler) this.target).invoke(obj);
                return;
            case 16:
                ((SearchResultHandler) this.target).invoke(obj);
                return;
            case 17:
                ((HistoryListHandler) this.target).invoke(obj);
                return;
            case 18:
                ((HistoryListHandler) this.target).invoke(obj);
                return;
            case 20:
                ((Function1) this.target).invoke(obj);
                return;
            case 21:
                ((Function1) this.target).invoke(obj);
                return;
            case 27:
                ((Function1) this.target).invoke(obj);
                return;
            default:
                ((Function1) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Rejects a null argument, then forwards it to the mapping Function1 in target. Kind 15 casts
        // the result to GuideItemViewModel and every other kind to SingleSource.
        Function1 function = (Function1) this.target;
        switch (this.kind) {
            case 12:
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) function.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) function.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) function.invoke(obj);
            case 15:
                Intrinsics.checkNotNullParameter(obj, "p0");
                // Kind 15 is the only kind whose function is expected to return a view model
                // rather than a reactive source. A result of the wrong type makes the cast throw.
                return (GuideItemViewModel) function.invoke(obj);
            case 22:
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (SingleSource) function.invoke(obj);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        // target is the ListPreference being edited. Storing the new value as a string and then
        // reading getEntry makes the summary show the label that belongs to that value, not the
        // raw value. A null obj throws at toString.
        ListPreference listPreference = (ListPreference) this.target;
        listPreference.setValue(obj.toString());
        preference.setSummary(listPreference.getEntry());
        // The value is stored above, so the preference does not store it again.
        return false;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            // Kind 10 receives a Location. A null result leaves the activity's stored location and
            // the view model unchanged.
            case 10:
                SearchActivity searchActivity = (SearchActivity) this.target;
                Location location = (Location) obj;
                if (location != null) {
                    // Longitude is passed first, the same order PlaceDetailHandler uses when it
                    // builds a MapLocation.
                    searchActivity.currentLocation = new MapLocation(location.getLongitude(), location.getLatitude());
                    // Origin and destination follow the new location only while their name is
                    // still the current-location label and they are not editable (the current location was picked).
                    if (Intrinsics.areEqual(searchActivity.getViewModel().originName.getValue(), searchActivity.getString(R.string.items_current_location)) && Intrinsics.areEqual(searchActivity.getViewModel().originEditable.getValue(), Boolean.FALSE)) {
                        searchActivity.getViewModel().originLocation.setValue(searchActivity.currentLocation);
                    }
                    // Destination is checked on its own, so both ends can follow the location at
                    // once. For example, when origin and destination both show the
                    // current-location label and neither is editable, both are set. A null
                    // editable value fails the check just as TRUE does.
                    if (Intrinsics.areEqual(searchActivity.getViewModel().destinationName.getValue(), searchActivity.getString(R.string.items_current_location)) && Intrinsics.areEqual(searchActivity.getViewModel().destinationEditable.getValue(), Boolean.FALSE)) {
                        searchActivity.getViewModel().destinationLocation.setValue(searchActivity.currentLocation);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Other kinds treat target as a Function1 and hand it the raw result, null
                // included.
                Function1 callback = (Function1) this.target;
                callback.invoke(obj);
                return;
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // The confirm action goes to DialogClickListener 2 with this fragment (it clears the
        // search histories), and cancel gets a DismissClickListener that does not hold the fragment.
        SearchSettingsFragment settingsFragment = (SearchSettingsFragment) this.target;
        AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment.requireContext());
        builder.setTitle(R.string.btn_confirm_delete_app_setup_data_from_device);
        builder.setMessage(R.string.btn_confirm_delete_app_setup_data_from_device_description);
        builder.setPositiveButton(R.string.label_confirm, new DialogClickListener(2, settingsFragment));
        builder.setNegativeButton(R.string.cancel, new DismissClickListener(3));
        AlertDialog dialog = builder.create();
        // The show listener is attached before show(), so it is in place when the dialog first
        // appears.
        dialog.setOnShowListener(new DialogShowListener(dialog, 0));
        dialog.show();
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 4:
                ReportActivity reportActivity = (ReportActivity) this.target;
                // The fragment is looked up each time the action runs, so the checks apply to
                // whichever fragment is in that container at that moment.
                Fragment fragment = reportActivity.getSupportFragmentManager().findFragmentById(R.id.fragment2);
                // An address is requested only when the report form is present, has not been
                // edited, and the map exists. Any failed check returns silently.
                if (fragment != null && (fragment instanceof ImagePickerFragment)) {
                    ImagePickerFragment mapFragment = (ImagePickerFragment) fragment;
                    if (!mapFragment.isDirty) {
                        Map map = reportActivity.map;
                        if (map != null) {
                            SyneraViewModel viewModel = mapFragment.getViewModel();
                            // Latitude and longitude come from the map's location at the moment
                            // the action runs, not from when the dispatcher was built.
                            double lat = map.getLocation().lat;
                            double lon = map.getLocation().lon;
                            String language = LanguageManager.getInstance().getLanguage();
                            // Both the language tag and the R.string.th text are checked for null
                            // before the request, and the check throws if either is null.
                            Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                            String string = reportActivity.getString(R.string.th);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            viewModel.getClass();
                            CompositeDisposable disposables = viewModel.disposables;
                            // Asks the API for the address at the map's location in the current
                            // app language. The result goes to ResponseCallback kind 2, and the
                            // subscription is kept in the view model's disposables.
                            Disposable disposable = viewModel.syneraRepository.address(lat, lon, 1, 1, 1, 1, language, string).subscribeOn(Schedulers.io()).subscribe(new FunctionAdapter(4, new ResponseCallback(viewModel, 2)), new FunctionAdapter(9, new ResponseMapper(27)));
                            // Adding the subscription to disposables means disposing that
                            // container also cancels a request still in flight.
                            disposables.add(disposable);
                        }
                    }
                }
                return;
            // The history load's completion action (kind 19) ends its loading state.
            default:
                ((HistoryViewModel) this.target).isLoading.postValue(Boolean.FALSE);
                return;
        }
    }
}
