package i8;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.repository.SyneraRepository;
import th.go.pridarix.namtang.data.repository.MainRepository;

import app.base.BaseViewModel2;

/**
 * Holds the live data that ResponseCallback writes into, chosen by its kind. Both repositories are
 * kept for callers.
 * It is the report form's view model (ImagePickerFragment): addressLoading holds the title,
 * stopsLoading the detail, zoomLevel the chosen report type, loading the sending flag, responseData
 * the send result and addressResult the address of the map position.
 */
public final class SyneraViewModel extends BaseViewModel2 {
   public final MutableLiveData addressLoading;
   public final MutableLiveData addressResult;
   public final MutableLiveData responseData;
   public final MutableLiveData loading;
   public final SyneraRepository syneraRepository;
   public final MainRepository mainRepository;
   public final MutableLiveData stopsLoading;
   public final MutableLiveData zoomLevel;

   public SyneraViewModel(MainRepository mainRepository, SyneraRepository syneraRepository) {
      super();
      Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
      Intrinsics.checkNotNullParameter(syneraRepository, "syneraRepository");
      this.mainRepository = mainRepository;
      this.syneraRepository = syneraRepository;
      this.addressLoading = new MutableLiveData();
      this.stopsLoading = new MutableLiveData();
      this.zoomLevel = new MutableLiveData();
      this.loading = new MutableLiveData();
      this.responseData = new MutableLiveData();
      this.addressResult = new MutableLiveData();
      // Only zoomLevel and loading are given 8 and FALSE here. The other fields receive nothing
      // until a callback such as ResponseCallback writes them.
      this.zoomLevel.setValue(8);
      this.loading.setValue(Boolean.FALSE);
   }
}
