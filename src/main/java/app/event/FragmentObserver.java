/*
 * Observes LiveData values for an ImagePickerFragment and applies them by kind. Kind 0 swaps the
 * progress bar and the scroll view, kind 1 shows a toast chosen by a Boolean, and the remaining
 * kinds turn an address response into a title and a detail line stored in the view model.
 */
package app.event;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.remote.model.SyneraAddressResponse;

public final class FragmentObserver implements Observer {
    public final ImagePickerFragment fragment;
    public final int kind;

    public FragmentObserver(ImagePickerFragment imagePickerFragment, int kind) {
        this.kind = kind;
        this.fragment = imagePickerFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        ImagePickerFragment imagePickerFragment = this.fragment;
        switch (kind) {
            case 0:
                Boolean bool = (Boolean) value;
                // A TRUE value shows the progress bar and hides the scroll view; FALSE or null
                // does the reverse.
                imagePickerFragment.getBinding().progressBar.setVisibility(Intrinsics.areEqual(bool, Boolean.TRUE) ? 0 : 8);
                imagePickerFragment.getBinding().scrollView.setVisibility(!Intrinsics.areEqual(bool, Boolean.TRUE) ? 0 : 8);
                return;
            case 1:
                // The value is unboxed directly, so a null Boolean throws NullPointerException;
                // duration 0 is the short toast length.
                Toast.makeText(imagePickerFragment.getActivity(), ((Boolean) value).booleanValue() ? imagePickerFragment.getString(2131951996) : imagePickerFragment.getString(2131951994), 0).show();
                return;
            default:
                SyneraAddressResponse syneraAddressResponse = (SyneraAddressResponse) value;
                if (syneraAddressResponse != null) {
                    String province = syneraAddressResponse.getProvince();
                    String str = "";
                    // The title place name falls back from road to subdistrict to district to
                    // province to empty: with no road, subdistrict A and district B, it is A.
                    if (province == null) {
                        province = str;
                    }
                    String district = syneraAddressResponse.getDistrict();
                    if (district == null) {
                        district = province;
                    }
                    String subdistrict = syneraAddressResponse.getSubdistrict();
                    if (subdistrict == null) {
                        subdistrict = district;
                    }
                    String road = syneraAddressResponse.getRoad();
                    if (road != null) {
                        subdistrict = road;
                    }
                    String[] reportTypes = imagePickerFragment.getResources().getStringArray(2130903049);
                    Object checkedItem = imagePickerFragment.getViewModel().zoomLevel.getValue();
                    Intrinsics.checkNotNull(checkedItem);
                    // The title is the report type label at the index held in zoomLevel, a space,
                    // and that place name; it throws if zoomLevel is null.
                    imagePickerFragment.getViewModel().addressLoading.setValue(reportTypes[((Number) checkedItem).intValue()] + " " + subdistrict);
                    MutableLiveData stopsLoading = imagePickerFragment.getViewModel().stopsLoading;
                    // The detail line lists road, subdistrict, district and province, skipping
                    // nulls and putting a space after each: road R, no subdistrict, district D and
                    // province P give "R D P ", with a trailing space.
                    StringBuilder sb = new StringBuilder();
                    if (syneraAddressResponse.getRoad() != null) {
                        str = syneraAddressResponse.getRoad() + " ";
                    }
                    sb.append(str);
                    sb.append(syneraAddressResponse.getSubdistrict() != null ? syneraAddressResponse.getSubdistrict() + " " : "");
                    sb.append(syneraAddressResponse.getDistrict() != null ? syneraAddressResponse.getDistrict() + " " : "");
                    sb.append(syneraAddressResponse.getProvince() != null ? syneraAddressResponse.getProvince() + " " : "");
                    stopsLoading.setValue(sb.toString());
                    return;
                }
                return;
        }
    }
}
