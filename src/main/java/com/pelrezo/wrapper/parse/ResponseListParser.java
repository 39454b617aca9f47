package com.pelrezo.wrapper.parse;

import com.pelrezo.wrapper.entity.ParameterizedTypeImpl;
import com.pelrezo.wrapper.exception.ParseException;
import com.pelrezo.wrapper.utils.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * Parses {code, msg, data: [..]} into the list of T; a code other than 200 fails with that
 * code and msg, and a missing list becomes an empty one.
 */
public class ResponseListParser<T> extends AbstractParser<List<T>> {

    public ResponseListParser(Class<T> type) {
        super(type);
    }

    @Override
    public List<T> onParse(Response response) throws IOException {
        String text = getString(response);
        com.pelrezo.wrapper.entity.Response<List<T>> result;
        try {
            result = GsonUtil.fromJson(text, ParameterizedTypeImpl.create(com.pelrezo.wrapper.entity.Response.class,
                    ParameterizedTypeImpl.create(List.class, type)));
        } catch (Exception e) {
            throw new ParseException("data parse fail", response);
        }
        if (result == null) {
            throw new ParseException("data parse fail", response);
        }
        if (result.getCode() != 200) {
            throw new ParseException(String.valueOf(result.getCode()), result.getMsg(), response);
        }
        return result.getData() == null ? new ArrayList<>() : result.getData();
    }
}
