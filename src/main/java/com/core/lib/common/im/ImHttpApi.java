package com.core.lib.common.im;

import com.core.lib.common.api.BaseHttpApi;

/**
 * Requests of the app's IM service (chat-room accounts). The chat pages create it with their view
 * model; the IM SDK it serves is a plain stand-in here.
 */
public class ImHttpApi extends BaseHttpApi {
}
