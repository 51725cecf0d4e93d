/*
 * Handles two kinds of click on an ImagePickerFragment. Kind 0 either offers a choice dialog about
 * the current photo or, without a photo, opens the fragment's image-source dialog. Any other kind
 * submits a report: it gathers the map position from the host MainActivity, the access token,
 * title, detail and report type, and wraps the optional photo as a multipart part. It then sends
 * the report through the view model's repository on the IO scheduler, with results going to the
 * view model's ResponseCallback handlers.
 */
package app.event;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.adapters.FunctionAdapter;
import app.functional.ResponseMapper;

import i8.ResponseCallback;
import i8.SyneraViewModel;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import O.FloatRangeCalculator;

import com.synera.api.Map;
import com.synera.api.type.MapLocation;

import java.io.File;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.repository.MainRepository;
import th.go.pridarix.namtang.main.MainActivity;

public final class ClickListener implements View.OnClickListener {
    public final ImagePickerFragment owner;
    /**
     * Selects the behaviour in onClick: 0 for the photo choice, any other value for submitting the
     * report.
     */
    public final int kind;

    public ClickListener(ImagePickerFragment imagePickerFragment, int kind) {
        this.kind = kind;
        this.owner = imagePickerFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // With a photo present, the dialog offers a single choice preselected to the first
                // item; its positive button is handled by ImageSourceClickListener and its
                // negative button by DismissClickListener.
                if (this.owner.photoFile != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.requireContext());
                    builder.setSingleChoiceItems(2130903041, 0, null);
                    builder.setPositiveButton(2131951958, new ImageSourceClickListener(this.owner, 0));
                    builder.setNegativeButton(2131951686, new DismissClickListener(2));
                    builder.create().show();
                    return;
                }
                this.owner.showImageSourceDialog();
                return;
            default:
                ImagePickerFragment imagePickerFragment = this.owner;
                MapHost listener = imagePickerFragment.listener;
                // Without a host listener or without a map location the click does nothing, with
                // no message to the user.
                if (listener != null) {
                    Map map = ((MainActivity) listener).map;
                    MediaType contentType = null;
                    MultipartBody.Part part = null;
                    MapLocation mapLocation;
                    if (map != null) {
                        mapLocation = map.getLocation();
                    } else {
                        mapLocation = null;
                    }
                    if (mapLocation != null) {
                        SharedPreferences preferences = imagePickerFragment.preferences;
                        // A missing preferences object or a missing key leaves the token null.
                        String token = preferences != null ? preferences.getString("accessToken", (String) null) : null;
                        CharSequence address = (CharSequence) imagePickerFragment.getViewModel().addressLoading.getValue();
                        // The title text must be non-empty; otherwise only a toast is shown and
                        // nothing is sent.
                        if (address != null && address.length() != 0) {
                            File photoFile = imagePickerFragment.photoFile;
                            // The photo is optional; without it part stays null and the report is
                            // sent without an image.
                            if (photoFile != null) {
                                String name = photoFile.getName();
                                try {
                                    // If the content type cannot be parsed, contentType stays null
                                    // and the body is built without a media type.
                                    contentType = MediaType.parse("image/*");
                                } catch (IllegalArgumentException ignored) {
                                }
                                File file = imagePickerFragment.photoFile;
                                if (file == null) {
                                    throw new NullPointerException("file == null");
                                }
                                RequestBody body = RequestBody.create(contentType, file);
                                // Content-Disposition: form-data; name="image"; filename="<name>"
                                part = MultipartBody.Part.createFormData("image", name, body);
                            }
                            SyneraViewModel viewModel = imagePickerFragment.getViewModel();
                            String authHeader = FloatRangeCalculator.concat("Bearer ", token);
                            double lat = mapLocation.lat;
                            double lon = mapLocation.lon;
                            // The report type label is the entry of a string-array resource at the
                            // index held in zoomLevel; a null index throws from checkNotNull, and
                            // an index outside the array throws ArrayIndexOutOfBoundsException.
                            String[] reportTypes = imagePickerFragment.getResources().getStringArray(2130903049);
                            Object checkedItem = imagePickerFragment.getViewModel().zoomLevel.getValue();
                            Intrinsics.checkNotNull(checkedItem);
                            String reportType = reportTypes[((Number) checkedItem).intValue()];
                            Intrinsics.checkNotNullExpressionValue(reportType, "get(...)");
                            viewModel.getClass();
                            Intrinsics.checkNotNullParameter(authHeader, "authHeader");
                            // Sets the view model's loading flag to true before the request is
                            // issued.
                            viewModel.loading.setValue(Boolean.TRUE);
                            CompositeDisposable disposables = viewModel.disposables;
                            MainRepository repository = viewModel.mainRepository;
                            // Null title or detail values are sent as empty strings.
                            String title = (String) viewModel.addressLoading.getValue();
                            String titleValue = title == null ? "" : title;
                            String detail = (String) viewModel.stopsLoading.getValue();
                            Single<BaseResponse<Boolean>> call = repository.reportEvent(authHeader, titleValue,
                                    detail == null ? "" : detail, lat, lon, reportType, part);
                            ResponseMapper mapper = new ResponseMapper(1);
                            // The response is mapped through ResponseMapper, and the network call
                            // is subscribed on the IO scheduler.
                            Single scheduled = call.map(new FunctionAdapter(1, mapper)).subscribeOn(Schedulers.io());
                            ResponseCallback successCallback = new ResponseCallback(viewModel, 0);
                            FunctionAdapter successAdapter = new FunctionAdapter(2, successCallback);
                            ResponseCallback failureCallback = new ResponseCallback(viewModel, 1);
                            // Adding the subscription to the view model's CompositeDisposable lets
                            // it be disposed together with the view model's other subscriptions.
                            disposables.add(scheduled.subscribe(successAdapter, new FunctionAdapter(3, failureCallback)));
                        } else {
                            Toast.makeText(imagePickerFragment.getActivity(), 2131951999, 0).show();
                        }
                    }
                }
                return;
        }
    }
}
