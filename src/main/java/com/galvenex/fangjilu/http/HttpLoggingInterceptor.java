package com.galvenex.fangjilu.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络请求日志拦截器，交给 okhttp3.logging.HttpLoggingInterceptor 处理
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {NONE, BASIC, HEADERS, BODY}

    public interface Logger {
        void log(String message);
    }

    private final okhttp3.logging.HttpLoggingInterceptor delegate;

    public HttpLoggingInterceptor(final Logger logger) {
        delegate = new okhttp3.logging.HttpLoggingInterceptor(new okhttp3.logging.HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                logger.log(message);
            }
        });
    }

    public void setLevel(Level level) {
        delegate.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
