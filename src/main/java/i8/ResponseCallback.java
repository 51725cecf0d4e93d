/*
 * Kotlin one-argument callback whose behaviour is chosen by kind. It writes results into the
 * owner's live data with postValue, so it may run off the main thread. It always returns Unit.
 */
package i8;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.SyneraAddressResponse;

public final class ResponseCallback implements Function1 {
   public final int kind;
   public final SyneraViewModel owner;

   public ResponseCallback(SyneraViewModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   // kind 0: response loaded, 1: request failed, otherwise: address lookup result
   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
         case 0:
            BaseResponse response = (BaseResponse)value;
            // The data is posted first and loading is cleared after it.
            this.owner.responseData.postValue(response.getData());
            this.owner.loading.postValue(Boolean.FALSE);
            break;
         case 1:
            Throwable error = (Throwable)value;
            // On failure, Boolean.FALSE is posted into the same holder that normally carries the
            // response data.
            this.owner.responseData.postValue(Boolean.FALSE);
            this.owner.loading.postValue(Boolean.FALSE);
            break;
         default:
            SyneraAddressResponse addressResponse = (SyneraAddressResponse)value;
            this.owner.addressResult.postValue(addressResponse);
      }

      return Unit.INSTANCE;
   }
}
