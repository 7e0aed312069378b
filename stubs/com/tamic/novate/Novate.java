// Stand-in for Novate (com.tamic.novate, not served by any registry here): only the members this app calls.
package com.tamic.novate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tamic.novate.download.DownLoadCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 基于 OkHttp + RxJava 的网络请求：表单 POST 与文件下载 */
public final class Novate {
    private final OkHttpClient client;
    private final HttpUrl baseUrl;
    private final Map<String, String> headers;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Novate(Builder b) {
        // This stub sends requests through OkHttp directly; Novate builds them through Retrofit,
        // with interceptor, cache and cookie options that this Builder does not offer.
        client = new OkHttpClient.Builder()
                .connectTimeout(b.connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(b.writeTimeout, TimeUnit.SECONDS)
                .readTimeout(b.readTimeout, TimeUnit.SECONDS)
                .build();
        baseUrl = HttpUrl.get(b.baseUrl);
        headers = b.headers;
    }

    /** url 相对于 baseUrl（绝对地址则直接使用）；参数以表单提交，响应体完整读入后在主线程交给 onNext */
    public Subscription post(String url, Map<String, Object> parameters, BaseSubscriber<ResponseBody> subscriber) {
        final HttpUrl httpUrl = resolve(url);
        return Observable.fromCallable(() -> {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : parameters.entrySet()) {
                if (e.getValue() == null) {
                    throw new IllegalArgumentException("Field map contained null value for key '" + e.getKey() + "'.");
                }
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            Request request = new Request.Builder().url(httpUrl).headers(headers()).post(form.build()).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                ResponseBody body = response.body();
                return ResponseBody.create(body.contentType(), body.bytes());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /** 下载 url 到 savePath/name，回调在主线程 */
    public void download(final String key, String url, final String savePath, final String name,
                         final DownLoadCallBack callBack) {
        final HttpUrl httpUrl = resolve(url);
        mainHandler.post(() -> callBack.onStart(key));
        Schedulers.io().createWorker().schedule(() -> {
            File dir = new File(savePath);
            dir.mkdirs();
            File file = new File(dir, name);
            try (Response response = client.newCall(new Request.Builder().url(httpUrl).headers(headers()).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                ResponseBody body = response.body();
                final long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            final long d = done;
                            mainHandler.post(() -> callBack.onProgress(key, percent, d, total));
                        }
                    }
                }
                final long size = file.length();
                mainHandler.post(() -> {
                    callBack.onSucess(key, savePath, name, size);
                    callBack.onCompleted();
                });
            } catch (final Exception e) {
                file.delete();
                mainHandler.post(() -> callBack.onError(new Throwable(e, 1002)));
            }
        });
    }

    private HttpUrl resolve(String url) {
        HttpUrl u = baseUrl.resolve(url);
        if (u == null) {
            throw new IllegalArgumentException("Illegal URL: " + url);
        }
        return u;
    }

    private okhttp3.Headers headers() {
        return okhttp3.Headers.of(headers);
    }

    public static final class Builder {
        private int connectTimeout = 15, writeTimeout = 15, readTimeout = 15;
        private String baseUrl;
        private final Map<String, String> headers = new HashMap<>();

        /**
         * This stub ignores the context; Novate keeps it for its cache and cookie setup.
         */
        public Builder(Context context) {
        }

        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Builder writeTimeout(int timeout) {
            writeTimeout = timeout;
            return this;
        }

        public Builder readTimeout(int timeout) {
            readTimeout = timeout;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public <T> Builder addHeader(Map<String, T> headers) {
            for (Map.Entry<String, T> e : headers.entrySet()) {
                this.headers.put(e.getKey(), String.valueOf(e.getValue()));
            }
            return this;
        }

        public Novate build() {
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            return new Novate(this);
        }
    }
}
