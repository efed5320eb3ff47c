/*
 * A base Retrofit callback that gives each reply exactly one outcome. Subclasses must implement
 * onSucess and may override onError. Network failures skip onError and go straight to showError,
 * so an override never sees them.
 */
package com.brilanex.merchant.retro_controller;

import android.content.Context;

import com.brilanex.merchant.R;
import com.brilanex.merchant.activity.BaseActivity;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.models.response.BaseResponse;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the backend's envelope: a successful answer hands its payload to onSucess, an error
 * answer its message to onError. Errors and network failures hide the progress dialog and show
 * the message.
 */
public abstract class RetroResponseListner<T> implements Callback<BaseResponse<T>> {

    private final Context context;

    public RetroResponseListner(Context context) {
        this.context = context;
    }

    public abstract void onSucess(T tResponse);

    public void onError(String msg) {
        showError(msg);
    }

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        BaseResponse<T> body = response.body();
        // Status 1 is the only success. A null body, as on an HTTP error or empty reply, or any
        // other status, such as 0, goes to onError.
        if (body != null && body.getStatus() == 1) {
            onSucess(body.getResponse());
        } else {
            // With no body there is no server message, so the generic error string is shown
            // instead.
            onError(body != null ? body.getMessage() : context.getString(R.string.error_msg));
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        // Only a refused connection or an unresolved host counts as offline; a timeout or a parse
        // failure gets the generic message.
        boolean offline = t instanceof ConnectException || t instanceof UnknownHostException;
        showError(context.getString(offline ? R.string.internet_error_msg : R.string.error_msg));
    }

    private void showError(String msg) {
        // Only a BaseActivity has a progress dialog to hide; other contexts go straight to the
        // dialog.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideProgressDialog();
        }
        DialogManager.showCustomDialog(context, msg);
    }
}
