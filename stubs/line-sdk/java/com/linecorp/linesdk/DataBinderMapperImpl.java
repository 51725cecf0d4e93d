// Stand-in for the LINE SDK (com.linecorp.linesdk), which is not served on Maven Central and can't be had here.
// It holds only what the app's own code calls: the app's DataBinderMapperImpl.collectDependencies lists the
// LINE SDK's data-binding mapper, and the stand-in SDK has no layouts, so this mapper knows none.
package com.linecorp.linesdk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
