package com.brilanex.merchant.retro_controller;

import android.os.Handler;
import android.os.Looper;

import com.brilanex.merchant.BuildConfig;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit service on BuildConfig.HOST. The system property "brilanex.server"
 * (for instance http://127.0.0.1:8089) sends every request, the Google ones too, to that server
 * instead, with its path kept.
 */
public class RetroGenerator {

    public static final String SERVER_PROPERTY = "brilanex.server";

    private static IRetroServices service;

    public static IRetroServices getService() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new RetroInterceptor())
                    .addInterceptor(chain -> chain.proceed(redirect(chain.request())))
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(BuildConfig.HOST)
                    .client(client)
                    // Answers reach the callbacks on the main thread, as Retrofit does by itself
                    // only where it detects the Dalvik VM.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(IRetroServices.class);
        }
        return service;
    }

    private static Request redirect(Request request) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return request;
        }
        HttpUrl target = HttpUrl.get(server);
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return request.newBuilder().url(url).build();
    }
}
