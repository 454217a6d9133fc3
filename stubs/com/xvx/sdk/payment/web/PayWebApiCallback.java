/*
 * Stand-in for the maker's web callback (com.xvx, not served by any registry).
 */
package com.xvx.sdk.payment.web;

import okhttp3.Call;
import okhttp3.Response;

public interface PayWebApiCallback<T> {
    void onFailure(Call call, Exception e);

    void onResponse(T obj, Call call, Response response);
}
