/*
 * Turns the state an AbstractParam holds into OkHttp requests. GET puts the parameters in the
 * url's query, while POST and PUT take the body from the param's getRequestBody, which calls back
 * into the body helpers here. Each parameter value becomes text with String.valueOf, so a null
 * value is sent as "null".
 */
package com.pelrezo.wrapper.utils;

import com.pelrezo.wrapper.param.AbstractParam;
import com.pelrezo.wrapper.param.Param;
import com.pelrezo.wrapper.param.request.PutRequest;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds OkHttp requests and bodies from a param.
 */
public class BuildUtil {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.get("application/octet-stream");

    public static Request buildGetRequest(AbstractParam param) {
        // HttpUrl.get throws IllegalArgumentException when the url is not a well-formed http or
        // https url.
        HttpUrl.Builder url = HttpUrl.get(param.getUrl()).newBuilder();
        for (Map.Entry<String, Object> entry : param.getParams().entrySet()) {
            url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new Request.Builder().url(url.build()).headers(param.getHeaders()).get().build();
    }

    public static Request buildPostRequest(AbstractParam param) {
        return newBuilder(param).post(param.getRequestBody()).build();
    }

    /**
     * The bound needs AbstractParam for the url and headers, and PutRequest for the body.
     */
    public static <P extends AbstractParam & PutRequest> Request buildPutRequest(P param) {
        return newBuilder(param).put(param.getRequestBody()).build();
    }

    // A form body, or multipart when files were added.
    public static RequestBody createFormBody(Param param) {
        // Only AbstractParam subclasses can be passed here; any other Param fails this cast with
        // ClassCastException.
        AbstractParam p = (AbstractParam) param;
        if (p.getFiles().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : p.getParams().entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return form.build();
        }
        // The FORM type makes the body multipart/form-data, with text fields first and then the
        // files.
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : p.getParams().entrySet()) {
            multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
        }
        for (Map.Entry<String, File> entry : p.getFiles().entrySet()) {
            File file = entry.getValue();
            // Each file becomes a part named by its key, carrying the file's own name and an
            // octet-stream type.
            multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(STREAM, file));
        }
        return multipart.build();
    }

    public static String toJsonString(Param param) {
        // Writes the parameter map as one JSON object, so add("page", 1) gives {"page":1}.
        return GsonUtil.toJson(((AbstractParam) param).getParams());
    }

    public static RequestBody createJsonBody(String json) {
        // The JSON media type sets the request's Content-Type to application/json with a utf-8
        // charset.
        return RequestBody.create(JSON, json);
    }

    private static Request.Builder newBuilder(AbstractParam param) {
        return new Request.Builder().url(param.getUrl()).headers(param.getHeaders());
    }
}
