package com.core.lib.common.web;

/**
 * The parsed html part of an article (ArticleBean, ArticleDetailBean); nothing reads its fields.
 */
public class HtmlParseData {
}
