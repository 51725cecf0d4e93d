package app.event;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.adapters.FunctionAdapter;
import app.async.AsyncCall;
import app.functions.MultiFunction;
import app.http.ContentType;
import app.http.FileRequestBody;
import app.http.FormPart;
import app.http.HeaderList;
import app.http.HeaderListBuilder;
import app.http.MultipartFormat;
import app.reactive.DisposableBag;
import app.report.ReportResultCallback;
import app.report.ReportViewModel;
import app.runtime.Intrinsics;
import app.text.NumberFormatter;
import app.threads.ThreadPools;

import com.synera.api.Map;
import com.synera.api.type.MapLocation;

import java.io.File;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.repository.MainRepository;
import th.go.pridarix.namtang.main.MainActivity;

/**
 * Click handling for ImagePickerFragment: kind 0 chooses the image source, other kinds submit the
 * report.
 */
public final class ClickListener implements View.OnClickListener {
    public final ImagePickerFragment owner;
    public final int kind;

    public ClickListener(ImagePickerFragment imagePickerFragment, int kind) {
        this.kind = kind;
        this.owner = imagePickerFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // When a photo exists, a single-choice dialog routes through
                // ImageSourceClickListener; otherwise the source dialog opens directly.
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
                // Without a host listener or a map location the click does nothing.
                if (listener != null) {
                    Map map = ((MainActivity) listener).map;
                    ContentType contentType = null;
                    FormPart part = null;
                    MapLocation mapLocation;
                    if (map != null) {
                        mapLocation = map.getLocation();
                    } else {
                        mapLocation = null;
                    }
                    if (mapLocation != null) {
                        SharedPreferences preferences = imagePickerFragment.preferences;
                        String token = preferences != null ? preferences.getString("accessToken", (String) null) : null;
                        CharSequence address = (CharSequence) imagePickerFragment.getViewModel().addressLoading.d();
                        // An empty address shows a toast instead of sending.
                        if (address != null && address.length() != 0) {
                            File photoFile = imagePickerFragment.photoFile;
                            // The photo is optional; without it part stays null and is passed as
                            // null.
                            if (photoFile != null) {
                                String name = photoFile.getName();
                                try {
                                    // An unparsable type leaves contentType null.
                                    contentType = ContentType.parse("image/*");
                                } catch (IllegalArgumentException ignored) {
                                }
                                File file = imagePickerFragment.photoFile;
                                if (file == null) {
                                    throw new NullPointerException("file == null");
                                }
                                FileRequestBody body = new FileRequestBody(contentType, file, 1);
                                StringBuilder sb = new StringBuilder("form-data; name=");
                                MultipartFormat.appendQuoted("image", sb);
                                if (name != null) {
                                    sb.append("; filename=");
                                    MultipartFormat.appendQuoted(name, sb);
                                }
                                HeaderListBuilder headersBuilder = new HeaderListBuilder(0, false);
                                String disposition = sb.toString();
                                HeaderList.checkName("Content-Disposition");
                                headersBuilder.add("Content-Disposition", disposition);
                                part = FormPart.create(new HeaderList(headersBuilder), body);
                            }
                            ReportViewModel viewModel = imagePickerFragment.getViewModel();
                            String authHeader = NumberFormatter.concat("Bearer ", token);
                            double lat = mapLocation.lat;
                            double lon = mapLocation.lon;
                            // The checked item must be set (checkNotNull throws) and within the
                            // array bounds.
                            String[] reportTypes = imagePickerFragment.getResources().getStringArray(2130903049);
                            Object checkedItem = imagePickerFragment.getViewModel().zoomLevel.d();
                            Intrinsics.checkNotNull(checkedItem);
                            String reportType = reportTypes[((Number) checkedItem).intValue()];
                            Intrinsics.checkNotNullExpressionValue(reportType, "get(...)");
                            viewModel.getClass();
                            Intrinsics.checkNotNullParameter(authHeader, "authHeader");
                            // Loading is shown before the request; ReportResultCallback kinds 0
                            // and 1 handle success and failure.
                            viewModel.loading.l(Boolean.TRUE);
                            DisposableBag disposables = viewModel.disposables;
                            MainRepository repository = viewModel.repository;
                            String title = (String) viewModel.addressLoading.d();
                            // A missing title or detail is sent as an empty string.
                            String titleValue = title == null ? "" : title;
                            String detail = (String) viewModel.stopsLoading.d();
                            AsyncCall<BaseResponse<Boolean>> call = repository.reportEvent(authHeader, titleValue,
                                    detail == null ? "" : detail, lat, lon, reportType, part);
                            MultiFunction mapper = new MultiFunction(16);
                            // The request runs on the background pool; the subscription is kept in
                            // the view model's disposables.
                            AsyncCall scheduled = call.map(new FunctionAdapter(1, mapper)).subscribeOn(ThreadPools.background);
                            ReportResultCallback successCallback = new ReportResultCallback(viewModel, 0);
                            FunctionAdapter successAdapter = new FunctionAdapter(2, successCallback);
                            ReportResultCallback failureCallback = new ReportResultCallback(viewModel, 1);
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
