package app.ads;

import api.ApiService;

import com.meldelor.admodule.bean.FeedBean;

import network.ApiClient;
import network.RequestHelper;

import x8.l_2;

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
        // Both callback bodies are empty, so a failed submission is dropped silently and the
        // caller never learns the outcome.
        ApiClient.create(ApiService.class).submitFeedback(RequestHelper.getHeader(), RequestHelper.toBody(feedBean)).a(new x8.d() {
            @Override
            public void a(x8.b_2 call, l_2 response) {

            }

            @Override
            public void b(x8.b_2 call, Throwable t) {

            }
        });
    }
}
