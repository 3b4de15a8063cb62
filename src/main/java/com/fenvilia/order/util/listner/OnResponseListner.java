/*
 * Callback reporting a request's outcome as either an error message or a data string.
 */
package com.fenvilia.order.util.listner;

public interface OnResponseListner {
    void onError(String errorMessage);
    void onSucess(String data);
}
