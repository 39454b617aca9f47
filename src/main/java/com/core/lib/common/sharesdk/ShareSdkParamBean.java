package com.core.lib.common.sharesdk;

/**
 * What a share sends: title, page url, text, image, the WeChat title, the shared item's id and its
 * kind ("2" post page, "3" anchor dynamic).
 */
public class ShareSdkParamBean {

    public String title;
    public String url;
    public String content;
    public String imageUrl;
    public String wxTitle;
    public String id;
    public String type;

    public ShareSdkParamBean(String title, String url, String content, String imageUrl, String wxTitle, String id, String type) {
        this.title = title;
        this.url = url;
        this.content = content;
        this.imageUrl = imageUrl;
        this.wxTitle = wxTitle;
        this.id = id;
        this.type = type;
    }
}
