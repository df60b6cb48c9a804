/*
 * Sends POST requests to a fixed server and hands the answer back on the main thread. Each method
 * builds a form, multipart or JSON body, appends its path to baseUrl, and enqueues the call on one
 * OkHttpClient with 60-second timeouts. OkHttp runs the call on a worker thread, and its callback
 * passes the body text or the error message to notifySuccess or notifyFailure. Those two post to
 * mainHandler, so ResponseCallback runs on the main looper. getInstance lazily shares one
 * instance, though the public constructor can build more, each with its own client.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClientManager {
    /**
     * WRITE_TIMEOUT_SECONDS also sets the read timeout in the constructor.
     */
    public static final int CONNECT_TIMEOUT_SECONDS = 60;
    public static final int WRITE_TIMEOUT_SECONDS = 60;
    /**
     * Paths are joined to this by plain concatenation, so a path such as "user/info" lands right
     * after the trailing slash, while one starting with "/" would give a double slash.
     */
    public String baseUrl = "https://api.appserver.example/";

    /**
     * Bound to the main looper when the instance is built; every ResponseCallback call is posted
     * through it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    // 读取请求的URL后原样放行请求的拦截器
    public Interceptor requestInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            String url = request.url().url().toString();

            // 执行请求
            Response response = chain.proceed(request);

            return response;
        }
    };

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully built instance, not
     * one whose fields another thread is still writing.
     */
    public static volatile HttpClientManager instance;
    public OkHttpClient httpClient;

    /**
     * Implementations are only invoked from the runnables that notifySuccess and notifyFailure
     * post, so they run on the main thread and may touch views.
     */
    public static abstract class ResponseCallback {
        public abstract void onSuccess(String response);
        public abstract void onFailure(String errorMsg);
    }


    /**
     * Each instance builds its own client, with its own connection pool and threads; going through
     * getInstance keeps one.
     */
    public HttpClientManager() {
        // 初始化OkHttpClient
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();

        // 设置连接超时时间为60秒
        clientBuilder.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        // 设置写入超时时间为60秒
        clientBuilder.writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        // 设置读取超时时间为60秒
        clientBuilder.readTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        // 创建OkHttpClient实例
        httpClient = clientBuilder.build();
    }

    public static HttpClientManager getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager();
                }
            }
        }
        return instance;
    }

    /**
     * documentCategoryType picks the file parts. "00" sends frontImage and backImage, "01" sends
     * marriageResult under the same field name as the front image, and "02" sends no file. All
     * images are labelled image/png whatever their content. documentCategoryType must not be null,
     * because equals is called on it.
     */
    public void uploadImages(String url, Map<String, String> params, String documentCategoryType, File frontImage, File backImage, File marriageResult, final ResponseCallback callback) {
        // For a non-empty map, the extra entry is written into the caller's map itself before the
        // loop below, so it is sent as a part. A null or empty map adds nothing.
        if (params !=null && params.size() > 0) {
            params.put("cottonMotorbikePicture", "es");
        }
        MultipartBody.Builder builder = null;
        if (documentCategoryType.equals("00")) {
            RequestBody frontImageBody = RequestBody.create(MediaType.parse("image/png"), frontImage);
            RequestBody backImageBody = RequestBody.create(MediaType.parse("image/png"), backImage);
            builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("contraryHappyGovernment", "frontImage", frontImageBody)
                    .addFormDataPart("communistProBasicMicrowave", "backImage", backImageBody);
        } else if (documentCategoryType.equals("01")) {
            RequestBody marriageResultBody = RequestBody.create(MediaType.parse("image/png"), marriageResult);
            builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("contraryHappyGovernment", "frontImage", marriageResultBody);
        } else if (documentCategoryType.equals("02")) {
            builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
        }
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // 确保值不为空
                if (!TextUtils.isEmpty(entry.getValue())) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        // OkHttp's MultipartBody.Builder.build throws IllegalStateException when no part was
        // added, as with "02" and no non-empty params.
        MultipartBody requestBody = builder.build();
        // uploadImages and postJson send all three fixed headers, postForm sends two without
        // unsafeToday, and the other methods send none.
        Request request = new Request.Builder().url(baseUrl + url).post(requestBody)
                .addHeader("upperKilogramUndergroundIncidentThere", "googleplay")
                .addHeader("unsafeToday", "1")
                .addHeader("endlessPowder", "")
                .build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on an OkHttp worker thread. Any HTTP status, including error codes, is
                // passed to notifySuccess; a body that breaks off while it is read is a failure.
                try {
                    // string() reads the whole body into memory and closes it, which also releases
                    // the response.
                    notifySuccess(callback, response.body().string());
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(callback, e.getMessage());
            }
        });
    }

    /**
     * Posts a form body with no fields to baseUrl plus model, with none of the fixed headers.
     */
    public void postEmptyForm(String model, String uid, String token, final ResponseCallback callback) {
        RequestBody formBody = new FormBody.Builder()
                .build();

        Request request = new Request.Builder()
                .url(baseUrl + model)
                .post(formBody)
                .build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    notifySuccess(callback, response.body().string());
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(callback, e.getMessage());
            }
        });
    }

    public void postForm(String model, Map<String, String> mapParams, final ResponseCallback callback) {
        if (mapParams !=null && mapParams.size() > 0) {
            // As in uploadImages, the extra pair goes into the caller's map before the loop. For
            // {a=1, b=""} the URL-encoded body carries a=1 and cottonMotorbikePicture=es, with b
            // dropped, in the map's iteration order.
            mapParams.put("cottonMotorbikePicture", "es");
        }
        FormBody.Builder builder = new FormBody.Builder();
        if (mapParams != null && mapParams.size() > 0) {
            for (Map.Entry<String, String> entry : mapParams.entrySet()) {
                // 确保值不为空
                if (!TextUtils.isEmpty(entry.getValue())) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        RequestBody formBody = builder.build();

        Request request = new Request.Builder()
                .url(baseUrl + model)
                .post(formBody)
                .addHeader("upperKilogramUndergroundIncidentThere", "googleplay")
                .addHeader("endlessPowder", "")
                .build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    notifySuccess(callback, response.body().string());
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(callback, e.getMessage());
            }
        });
    }

    public void postJson(String endpoint, String jsonBody, final ResponseCallback callback) {
        String url = baseUrl + endpoint;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The string is sent as given, encoded as UTF-8, with no check that it is valid JSON.
        RequestBody body = RequestBody.create(JSON, jsonBody);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("upperKilogramUndergroundIncidentThere", "googleplay")
                .addHeader("unsafeToday", "1")
                .addHeader("endlessPowder", "")
                .post(body)
                .build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    notifySuccess(callback, response.body().string());
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(callback, e.getMessage());
            }
        });
    }

    public void postJsonObject(String endpoint, JSONObject jsonObj, final ResponseCallback callback) {
        MediaType JSONobj = MediaType.parse("application/json; charset=utf-8");
        // The fastjson object's toString gives its JSON text. jsonObj must not be null, and no
        // fixed headers are added.
        RequestBody body = RequestBody.create(JSONobj, jsonObj.toString());
        Request request = new Request.Builder()
                .url(baseUrl + endpoint)
                .post(body)
                .build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    notifySuccess(callback, response.body().string());
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(callback, e.getMessage());
            }
        });
    }


    /**
     * 上传单个文件，附带 md5 与 orderNo 参数
     */
    public void uploadFile(String model, String md5, String orderNo, String filePath, final ResponseCallback callback) {
        String url = baseUrl + model;
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // 添加文本参数（md5和orderNo）
        multipartBodyBuilder.addFormDataPart("md5", md5);
        // The file's bytes are read only when OkHttp writes the body on its worker thread, so the
        // file must still exist after this method returns.
        multipartBodyBuilder.addFormDataPart("orderNo", orderNo);

            // 添加文件
            File file = new File(filePath);
            // The part's filename is the last path segment, so "/cache/a.jpg" is sent as "a.jpg".
            multipartBodyBuilder.addFormDataPart(
                    "file",  // 参数名
                    file.getName(),  // 文件名
                    RequestBody.create(MediaType.parse("application/octet-stream"), file)  // 文件类型
            );
        Request request = new Request.Builder()
                .url(url)
                .post(multipartBodyBuilder.build())
                .build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    notifySuccess(callback, response.body().string());
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(callback, e.getMessage());
            }
        });
    }

    // 调用onFailure方法，可以是从多线程调用，也可以从主线程调用
    public void notifyFailure(final ResponseCallback callback, final String errorMsg) {
        // A null callback drops the result. Handler.post queues the call even when already on the
        // main thread, so onFailure never runs inside this method. errorMsg can be null when the
        // IOException has no message.
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(errorMsg);
                }
            });
        }
    }

    // 调用onSuccess方法，可以是从多线程调用，也可以从主线程调用
    public void notifySuccess(final ResponseCallback callback, final String response) {
        // Status codes never reach this method, so a 500 reply with a non-empty body goes to
        // onSuccess just like a 200.
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // An empty or null body is reported as a failure, so the caller always hears
                    // back.
                    if (!TextUtils.isEmpty(response)) {
                        callback.onSuccess(response);
                    } else {
                        callback.onFailure("empty response body");
                    }
                }
            });
        }
    }
}
