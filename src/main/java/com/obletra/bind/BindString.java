package com.obletra.bind;

import android.databinding.BaseObservable;

/**
 * An observable String for two-way text fields. get() is null until something is set; set()
 * reports a change as BR._all, the only id the bindings react to.
 */
public class BindString extends BaseObservable {

    private String mValue;

    public String get() {
        return mValue;
    }

    public void set(String value) {
        if (value == null ? mValue == null : value.equals(mValue)) {
            return;
        }
        mValue = value;
        notifyPropertyChanged(BR._all);
    }
}
