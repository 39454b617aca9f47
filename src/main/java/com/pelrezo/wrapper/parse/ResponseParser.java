/*
 * Parses a response body as a wrapper Response whose data has the type held by the parser, then
 * returns that data or throws ParseException.
 */
package com.pelrezo.wrapper.parse;

import com.pelrezo.DefaultConfig;
import com.pelrezo.wrapper.entity.ParameterizedTypeImpl;
import com.pelrezo.wrapper.exception.ParseException;
import com.pelrezo.wrapper.utils.GsonUtil;

import java.io.IOException;

import okhttp3.Response;

public class ResponseParser<T> extends AbstractParser<T> {

    public ResponseParser() {
        super();
    }

    public <T> ResponseParser(Class<T> type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        /*
          解析数据(Response--String)
         */
        String data = getString(response);
        com.pelrezo.wrapper.entity.Response result;//包装类
        T t;//返回的数据或数据的泛型

        /*params:包装类.class 数据泛型.class
            <T> 数据泛型
         */
        ParameterizedTypeImpl impl = ParameterizedTypeImpl.create(com.pelrezo.wrapper.entity.Response.class, type);

        /*
          data--result
         */
        try {
            // Tries the generic wrapper first, then the raw wrapper class when that yields null.
            // Any exception here, including the one for a null result, becomes a ParseException
            // with the same message.
            result = (com.pelrezo.wrapper.entity.Response) GsonUtil.fromJson(data, impl);
            //数据为空---
            if (result == null) {
                result = (com.pelrezo.wrapper.entity.Response) GsonUtil.fromJson(data, com.pelrezo.wrapper.entity.Response.class);
            }
            //数据解析失败---
            if (result == null) {
                throw new ParseException("data parse fail", response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ParseException("data parse fail", response);
        }

        /*
            若设置了自定义校验
            是否成功由自定义校验决定
         */
        if (DefaultConfig.getResponseChecker() != null) {
            // An enabled checker makes the method return the data without checking the code below.
            if (DefaultConfig.getResponseChecker().isEnabled()) {
                if (result.getData() == null && type == String.class) {
                    result.setData("");
                }
                t = (T) result.getData();//返回数据
                return t;
            }
        }

        /*
         是否成功由code决定
         如果不成功,抛出异常
         */
        if (result.getCode() != 200) {
            // Any code other than 200 fails, carrying the code as a string and the wrapper's
            // message.
            throw new ParseException(String.valueOf(result.getCode()), result.getMsg(), response);
        }
        //包装类具有data数据,data数据为空
        if (result.getData() == null && type == String.class) {
            result.setData("");
        }

        /*
         code正确
         */
        if (!response.request().url().url().toString().contains("token?auth_key")) {
            result.getData();
        }
        return (T) result.getData();
    }
}
