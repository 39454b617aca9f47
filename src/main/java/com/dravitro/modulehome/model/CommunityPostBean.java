/*
 * A concrete ResponseListBean whose elements are CommunityPost objects.
 */
package com.dravitro.modulehome.model;

import com.core.lib.common.data.entity.CommunityPost;
import com.core.lib.common.data.entity.ResponseListBean;

public class CommunityPostBean extends ResponseListBean<CommunityPost> {
}
