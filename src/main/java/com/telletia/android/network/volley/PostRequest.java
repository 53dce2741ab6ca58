/*
 * Sends a POST through Volley whose body is a caller-supplied string, sent as UTF-8 bytes and
 * labelled as JSON. The response arrives as a string through the two listeners passed to the
 * constructor.
 */
package com.telletia.android.network.volley;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;

public class PostRequest extends StringRequest {
    private String requestBody;

    public PostRequest(Response.Listener<String> listener, Response.ErrorListener errorListener, @NonNull String url, @NonNull String requestBody) {
        super(Method.POST, url, listener, errorListener);
        this.requestBody = requestBody;
    }

    @Override
    @Nullable
    public byte[] getBody() throws AuthFailureError {
        // A null body is returned as null, not as an empty array.
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType(){
        return "application/json; charset=utf-8";
    }
}
