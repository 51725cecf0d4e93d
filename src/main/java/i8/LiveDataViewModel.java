/*
 * View model exposing two live-data holders, states and events, both unset at creation.
 */
package i8;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel2;

public final class LiveDataViewModel extends BaseViewModel2 {
   public final MutableLiveData states = new MutableLiveData();
   public final MutableLiveData events = new MutableLiveData();
}
