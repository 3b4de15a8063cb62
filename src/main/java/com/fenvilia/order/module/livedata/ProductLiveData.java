/*
 * Process-wide LiveData for ProductBindData. The private constructor and the nested holder class
 * give exactly one instance, created on the first getInstance call.
 */
package com.fenvilia.order.module.livedata;

import android.arch.lifecycle.MutableLiveData;

/**
 * LiveData
 */
public class ProductLiveData extends MutableLiveData<ProductBindData> {

    private ProductLiveData() {
    }

    private static class Holder {
        public static final ProductLiveData INSTANCE = new ProductLiveData();
    }

    public static ProductLiveData getInstance() {
        return Holder.INSTANCE;
    }
}
