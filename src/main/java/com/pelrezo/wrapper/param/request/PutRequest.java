package com.pelrezo.wrapper.param.request;

import okhttp3.RequestBody;

/**
 * A request sent with PUT and a body.
 */
public interface PutRequest {

    RequestBody getRequestBody();
}
