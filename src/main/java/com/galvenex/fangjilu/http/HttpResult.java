/*
 * Generic reply envelope: a status code, a message and a data payload of type T.
 */
package com.galvenex.fangjilu.http;

import java.io.Serializable;

/**
 * 网络请求响应类
 *
 * @param <T>
 */
public class HttpResult<T> implements Serializable {
    public int code;
    public String message;
    public T data;
}
