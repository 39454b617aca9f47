/*
 * Holds the result of uploading one part of a multipart upload: status code, part number, part
 * etag and request id, plus the response headers in a nested bean. Gson fills both classes from
 * the response keys; with no getters, toString is the only way this code reads their values back.
 */
package com.dravitro.modulehome.community.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpLoadPartBean implements Serializable {

    @SerializedName("responseHeaders") private ResponseHeadersBean responseHeaders;
    @SerializedName("statusCode") private int statusCode;                // 状态码
    @SerializedName("partNumber") private int partNumber;                // 分片索引id
    @SerializedName("etag") private String etag;                         // 分片校验
    @SerializedName("requestId") private String requestId;               // 请求 Id

    @Override
    public String toString() {
        // String fields are quoted but the int fields are not, and the nested bean adds its own
        // toString.
        return "UpLoadPartBean{" +
                "responseHeaders=" + responseHeaders +
                ", statusCode=" + statusCode +
                ", partNumber=" + partNumber +
                ", etag='" + etag + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }

    /**
     * Must also be Serializable, or Java serialization of the outer bean fails on this field.
     */
    public static class ResponseHeadersBean implements Serializable {

        @SerializedName("content-length") private String contentLength;      // 消息对象的内容长度
        @SerializedName("date") private String date;                         // 请求时间
        @SerializedName("etag") private String etag;                         // 标签内容，可用于检查消息的完整性
        /**
         * The JSON key id-2 has a hyphen, so it is mapped to the legal Java name id2.
         */
        @SerializedName("id-2") private String id2;                          // 公有云 COSID
        @SerializedName("request-id") private String requestId;              // 请求 Id

        @Override
        public String toString() {
            return "ResponseHeadersBean{" +
                    "contentLength='" + contentLength + '\'' +
                    ", date='" + date + '\'' +
                    ", etag='" + etag + '\'' +
                    ", id2='" + id2 + '\'' +
                    ", requestId='" + requestId + '\'' +
                    '}';
        }
    }
}
