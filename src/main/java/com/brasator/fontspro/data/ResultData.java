/*
 * Generic JSON envelope: an error code and message plus a typed data payload. T is resolved by
 * LoganSquare from the parameterized type the caller requests.
 */
package com.brasator.fontspro.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * <p>
 * 期望的Json数据示例
 * {
 * "errorCode": 0,
 * "errorMsg": "类型转换正确",
 * "data": {}
 * }
 */

@JsonObject
public class ResultData<T> {
    @JsonField
    public int errorCode;
    @JsonField
    public String errorMsg;
    /**
     * Holds whatever payload type the caller asked for; it may be absent, leaving null.
     */
    @JsonField
    public T data;

    @Override
    public String toString() {
        return "ResultData{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
