package com.dravitro.modulehome.community.widget.listener;

import java.util.List;

/**
 * A tap on an element (topic, link, video) inside a post's text.
 */
public interface OnElementClickListener2<T> {

    void onElementClick(T item, String detailTopic, int position, int textType, List<String> videoId);
}
