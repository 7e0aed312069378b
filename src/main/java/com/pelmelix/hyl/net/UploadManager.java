/*
 * Uploads form fields and files to a URL as one multipart POST and exposes the outcome as an
 * RxJava Observable of the reply's body string. A lazily created shared instance works with one
 * OkHttp client kept in a static field, which every upload uses. Nothing is sent until the
 * Observable is subscribed. Each subscription then builds and enqueues its own request, parses the
 * JSON reply into a head and a body, and emits the body or an error depending on the head's
 * status.
 */
package com.pelmelix.hyl.net;

import com.alibaba.fastjson.JSON;
import com.pelmelix.hyl.net.model.BaseResponseParams;
import com.pelmelix.hyl.net.model.HeadersResponse;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

public class UploadManager {
    /**
     * Static, so every UploadManager shares it, and each constructor call replaces it for all
     * instances.
     */
    private static OkHttpClient client;
    private static UploadManager manager;
    /**
     * Head status that marks success. It is compared by exact string equality, so "00" or " 0"
     * count as failures.
     */
    private static final String NET_CODE_ZERO = "0";

    public UploadManager() {
        client = new OkHttpClient();

    }

    /**
     * Lazily creates the shared instance. The second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static UploadManager getInstance() {
        if (manager == null) {
            synchronized (UploadManager.class) {
                if (manager == null)
                    manager = new UploadManager();

            }
        }
        return manager;
    }


    /**
     * Returns a cold Observable: the request is built and sent on each subscription, not when this
     * method is called. A null params map or files list just leaves those parts out.
     */
    public Observable<String> upload(final String url, final Map<String, String> params, final List<File> files) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            public void call(final Subscriber<? super String> subscriber) {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                if (params != null) {
                    for (String key : params.keySet()) {
                        builder.addFormDataPart(key, params.get(key));
                    }
                }
                if (files != null) {
                    for (File file : files) {
                        builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                    }
                }
                MultipartBody mbody = builder.build();
                Request.Builder builder1 = new Request.Builder();
                builder1.url(url);
                builder1.post(mbody);
                Request request = builder1.build();
                Call call = client.newCall(request);

                // enqueue sends the request on OkHttp's own threads, so the subscriber's callbacks
                // run there unless the caller switches threads.
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed request ends the stream with its error.
                        subscriber.onError(e);
                        call.cancel();

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // string() reads the whole reply into memory. It is then parsed as
                            // JSON into a head, which carries the status and error message, and a
                            // body string.
                            BaseResponseParams baseResponseParams = JSON.parseObject(response.body().string(), BaseResponseParams.class);
                            HeadersResponse headersResponse = baseResponseParams.getHead();
                            String status = headersResponse.getStatus();
                            String errorMessage = headersResponse.getErrorMessage();
                            // Only status "0" emits the body. Any other status ends the stream
                            // with the server's message.
                            if (NET_CODE_ZERO.equals(status)) {
                                String body = baseResponseParams.getBody();
                                subscriber.onNext(body);
                            } else {
                                subscriber.onError(new IOException(errorMessage));
                            }
                        } catch (Exception e) {
                            // A missing head or an unparsable body ends up here and ends the
                            // stream with the error.
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                        call.cancel();
                    }
                });


            }
        });

    }
}
