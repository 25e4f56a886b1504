package com.vallenix.android.network.api;

import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.exception.RequestAbortedException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.ApiServiceFactory;

/**
 * One request of the older API style: a url and a form, sent on the calling thread by syncCall,
 * the reply body turned into the result by decodeResponse. By default the request is a GET of
 * the url; a subclass adds the method and body in buildRequest.
 */
public abstract class AbstractApi<Form, Result> {

    /**
     * The media type of JSON request bodies.
     */
    public static final MediaType k = MediaType.get("application/json; charset=utf-8");

    protected final String url;
    protected final Form form;

    protected AbstractApi(String url, Form form) {
        this.url = url;
        this.form = form;
    }

    protected abstract Result decodeResponse(String rawData) throws DecodeResponseException;

    protected Request.Builder buildRequest() {
        return new Request.Builder().url(url);
    }

    /**
     * Sends the request and waits for the result; an interrupted wait aborts it. caller is the
     * screen waiting for the result, or null; it is not used beyond that.
     */
    public Result syncCall(Object caller) throws RequestAbortedException, ApiException {
        Call call = ApiServiceFactory.getInstance().getOkHttpClient().newCall(buildRequest().build());
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            String raw = body == null ? "" : body.string();
            if (!response.isSuccessful()) {
                throw new ApiException(response.code(), response.message() + ": " + raw);
            }
            try {
                return decodeResponse(raw);
            } catch (RuntimeException e) {
                throw new DecodeResponseException("cannot read the reply of " + url, e);
            }
        } catch (SocketTimeoutException e) {
            throw new ApiException("request failed: " + url, e);
        } catch (InterruptedIOException e) {
            throw new RequestAbortedException("interrupted: " + url);
        } catch (IOException e) {
            throw new ApiException("request failed: " + url, e);
        }
    }
}
