/*
 * OkHttp interceptor that adds app headers to every request. Unless the URL is one of a few listed
 * ones and no token exists, it also adds a bearer token read from the static
 * Restaurant.restaurant.
 */
package com.brilanex.merchant.retro_controller;

import android.text.TextUtils;

import com.brilanex.merchant.models.Restaurant;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetroInterceptor implements Interceptor {

    /**
     * These are compared as whole URL strings, so any query string or different host makes a
     * request fall through to the authorized branch.
     */
    String[] nonInterceptedUrls = {
            "https://www.shop.example/admin/api/register",
            "https://www.shop.example/admin/api/login",
            "https://www.shop.example/admin/api/forgotpassword",
            "https://www.shop.example/admin/api/getpytwocity",
    };

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String token = "";
        if (Restaurant.restaurant != null && Restaurant.restaurant.getAccessToken() != null) {
            token = Restaurant.restaurant.getAccessToken();
        }
        Response response;
        // Example: calling the listed login URL before any login gives an empty token, so only
        // appVersion and merchant are added. Once a token is stored, the same URL also gets
        // Authorization, lat and lng. An unlisted URL with no token gets a Bearer header with
        // nothing after it, and lat and lng always hold a single space.
        if (Arrays.asList(nonInterceptedUrls).contains(request.url().toString()) && TextUtils.isEmpty(token)) {
            request = request.newBuilder()
                    .addHeader("appVersion", "android_7")
                    .addHeader("merchant", "1")
                    .build();
            response = chain.proceed(request);
        } else {
            request = request.newBuilder()
                    .addHeader("Authorization", "Bearer " + token)
                    .addHeader("appVersion", "android_7")
                    .addHeader("merchant", "1")
                    .addHeader("lat", " ")
                    .addHeader("lng", " ")
                    .build();

            response = chain.proceed(request);
        }
        return response;
    }
}
