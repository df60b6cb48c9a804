/*
 * Sends one piece of feedback text to the server. It wraps the description in a FeedBean, builds
 * the body and headers through RequestHelper, and enqueues the Retrofit call asynchronously. Both
 * callbacks are empty, so the caller learns nothing about success or failure.
 */
package app.ads;

import api.ApiService;

import com.meldelor.admodule.bean.FeedBean;

import network.ApiClient;
import network.RequestHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 反馈工具类。
 *
 * <p>用于向服务器发送用户反馈信息。
 */
public class FeedbackSender {

    /**
     * 发送反馈信息。
     *
     * <p>将用户的反馈内容提交到服务器，结果不做处理。
     *
     * @param description 反馈描述内容
     */
    public static void sendFeedback(String description) {
        FeedBean feedBean = new FeedBean();
        feedBean.content = description;
        // enqueue returns at once, and both outcomes below are ignored.
        ApiClient.create(ApiService.class).submitFeedback(RequestHelper.getHeader(), RequestHelper.toBody(feedBean)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

            }

            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }
}
