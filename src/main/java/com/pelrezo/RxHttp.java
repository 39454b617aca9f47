/*
 * Fluent request builder over a Param. Each static factory wraps a Param for one HTTP method and
 * body type, the add and set methods mutate that Param and return the same RxHttp for chaining,
 * and the terminal methods turn it into an Observable. Before sending, resolveUrl joins the
 * Param's url with DefaultConfig's base url. HttpSender then builds the stream, which is
 * subscribed on the scheduler chosen at construction.
 */
package com.pelrezo;

import com.pelrezo.wrapper.entity.Progress;
import com.pelrezo.wrapper.param.GetParam;
import com.pelrezo.wrapper.param.Param;
import com.pelrezo.wrapper.param.PostFormParam;
import com.pelrezo.wrapper.param.PostJsonParam;
import com.pelrezo.wrapper.param.PutFormParam;
import com.pelrezo.wrapper.parse.Parser;
import com.pelrezo.wrapper.parse.ResponseListParser;
import com.pelrezo.wrapper.parse.ResponseParser;
import com.pelrezo.wrapper.parse.SimpleParser;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * RxHttp 请求类封装
 * 生成的是被观察者对象,可添加线程调度器
 */
public class RxHttp {

    //外部Param对象
    public Param param;
    //线程调度器
    public Scheduler scheduler;

    //构造函数
    public RxHttp(Param param) {
        // Every instance starts with the default scheduler from SchedulersUtils. execute skips
        // subscribeOn only if this public field is later set to null.
        this.scheduler = SchedulersUtils.defaultScheduler();
        this.param = param;
    }

    /**
     * 默认baseUrl的基础上拼接出完整的url
     *
     * @param url 待拼接的url
     * @return 完整的url
     */
    public static String joinUrl(String url, String baseUrl) {
        // Any url starting with http, which includes https, is treated as absolute. Otherwise
        // exactly one slash is kept at the seam: base b/ with /a gives b/a, and base b with a also
        // gives b/a.
        if (url.startsWith("http")) return url;
        if (url.startsWith("/"))
            return baseUrl.endsWith("/") ? baseUrl + url.substring(1) : baseUrl + url;
        return baseUrl.endsWith("/") ? baseUrl + url : baseUrl + "/" + url;
    }

    /**
     * 最简单的Get请求
     *
     * @param url 请求链接
     * @return RxHttp
     */
    public static RxHttp get(String url) {
        return from(GetParam.create(url));
    }
    /**
     * 最简单的Post表单请求
     *
     * @param url 请求链接
     * @return RxHttp
     */
    public static RxHttp postForm(String url) {
        return from(PostFormParam.create(url));
    }

    /**
     * 创建一个json格式的post请求
     * 以json的形式提交请求参数
     *
     * @param url 请求链接
     * @return RxHttp
     */
    public static RxHttp postJson(String url) {
        return from(PostJsonParam.create(url));
    }

    //创建Put表单请求
    public static RxHttp putForm(String url) {
        return from(PutFormParam.create(url));
    }

    //debug模式
    public static void setDebug(boolean debug) {
        HttpSender.setDebug(debug);
    }

    /**
     * 创建RxHttp对象
     *
     * @return RxHttp
     */
    public static RxHttp from(Param param) {
        return new RxHttp(param);
    }

    /**
     * 添加普通请求参数
     *
     * @param key   参数名
     * @param value 参数值
     */
    public RxHttp addParam(String key, Object value) {
        param.add(key, value);
        return this;
    }

    /**
     * 添加普通请求参数
     *
     * @param key       参数名
     * @param value     参数值
     * @param condition 该参数添加条件
     */
    public RxHttp addParamIf(String key, Object value, boolean condition) {
        // When condition is false the Param is left untouched, so no entry is added for the key.
        if (condition) {
            param.add(key, value);
        }
        return this;
    }

    /**
     * 将Map键值对全部添加到Param中
     *
     * @param maps         Map对象
     */
    public RxHttp addParams(Map<? extends String, ?> maps) {
        param.addAll(maps);
        return this;
    }

    //拼接完整url
    public Param resolveUrl(Param param) {
        // Mutates and returns the same Param rather than a copy. Once it has been joined against a
        // base starting with http, a second call returns the url unchanged.
        param
                .setUrl(joinUrl(param.getUrl(), DefaultConfig.getBaseUrl()));
        return param;
    }

    /**
     * 添加文件,多文件上传时,可重复调用此方法
     *
     * @param file      待上传的文件
     */
    public RxHttp addFile(String key, File file) {
        param.addFile(key, file);
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        param.addHeader(key, value);
        return this;
    }

    /**
     * 下载方法
     *
     * @return Observable
     */
    public Observable<Progress<String>> download(String destPath) {
        return downloadFrom(destPath, 0L);
    }

    /**
     * 下载方法
     *
     * @return Observable
     */
    public Observable<Progress<String>> downloadFrom(String destPath, long startPos) {
        // The url is resolved here, when the download Observable is created, not when it is
        // subscribed.
        return HttpSender.download(resolveUrl(param), destPath, startPos
                , scheduler);
    }

    /**
     * 直接返回 Observable<String>
     */
    public Observable<String> asString() {
        return asClass(String.class);
    }

    /**
     * 直接返回设置的类
     */
    public <T> Observable<T> asClass(Class<T> type) {
        // asClass and asSimpleClass both parse the body with a SimpleParser for the given class:
        // one goes through the create factory, the other through the constructor.
        return execute(SimpleParser.create(type));
    }

    //提供的默认解析器
    public <T> Observable<T> asSimpleClass(Class<T> type) {
        return execute(new SimpleParser<>(type));
    }

    //提供的默认Response包装类解析器
    public <T> Observable<T> asResponse(Class<T> type) {
        return execute(new ResponseParser<>(type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return execute(new ResponseListParser<>(type));
    }

    //自定义解析器,然后解析返回请求数据
    public <T> Observable<T> execute(Parser<T> parser) {
        //生成被观察对象,并且添加线程调度器
        Observable<T> observable = HttpSender.fromParam(resolveUrl(param), parser);
        // With a null scheduler, HttpSender's Observable is returned without subscribeOn.
        if (scheduler != null) {
            return observable.subscribeOn(scheduler);
        }
        return observable;
    }

    //添加Json参数
    public RxHttp setJsonParams(String jsonParams) {
        // Stores a raw JSON string on the Param, and how it is used depends on the Param type. For
        // example, PutJsonParam sends it in place of the added parameters.
        param.setJsonParams(jsonParams);
        return this;
    }
}
