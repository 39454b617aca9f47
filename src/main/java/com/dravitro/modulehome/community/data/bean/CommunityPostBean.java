package com.dravitro.modulehome.community.data.bean;

import com.core.lib.common.data.entity.CommunityPost;
import com.core.lib.common.data.entity.ResponseListBean;

/**
 * Paged response of CommunityPost items. It adds nothing to ResponseListBean and is the type that
 * saveHotList caches.
 */
public class CommunityPostBean extends ResponseListBean<CommunityPost> {

}
