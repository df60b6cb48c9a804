/*
 * Shows the user agreement or the privacy policy in a WebView, with a back button. The "type"
 * extra picks the page: 0 or a missing extra gives the user agreement, and any other value gives
 * the privacy policy, matching the 1 that SplashActivity sends for privacy. The view is configured
 * before AdManager.setupWebView runs and before the page loads.
 */
package com.zy.gaode.page;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zy.gaode.base.BasicBaseActivity;
import com.zy.gaode.databinding.ActivityWebBinding;

import ads.AdManager;

public class WebActivity extends BasicBaseActivity<ActivityWebBinding> {
    @Override
    public void initView() {
        binding.ivL.setOnClickListener(v -> finish());
        configureWebView(binding.webView);
        // Runs after configureWebView, so any setting that both calls change ends with this call's
        // value.
        AdManager.setupWebView(binding.webView, true);
        if(getIntent().getIntExtra("type", 0) ==0){
            binding.tvTitle.setText("用户协议");
            binding.webView.loadUrl("http://docs.example/xy/user_policy.html?p=YOUR_APP_ID");
        } else {
            binding.tvTitle.setText("隐私政策");
            binding.webView.loadUrl("http://docs.example/xy/privacy_policy.html?p=YOUR_APP_ID");
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Turns on JavaScript, DOM storage and script-opened windows. It stops file URLs from reading
     * local files or other origins, while content URIs stay readable. The plain WebViewClient set
     * at the end makes links load inside this view instead of opening a browser.
     */
    public void configureWebView(WebView webView) {
        // 设置获取焦点
        webView.requestFocus();
        WebSettings settings = webView.getSettings();
        settings.setPluginState(WebSettings.PluginState.ON);
        // 设置支持JavaScript
        settings.setJavaScriptEnabled(true);
        // 设置默认字符编码集
        settings.setDefaultTextEncodingName("UTF-8");
        // 设置缓存模式
        // LOAD_CACHE_ONLY: 不使用网络只读取本地缓存数据
        // LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据
        // LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        // LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // WebView页面的优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLightTouchEnabled(true);
        // 设置支持JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否支持DOM Storage（文档对象模型）
        settings.setDomStorageEnabled(true);
        // 允许加载网络图片
        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // 允许 https 页面混合加载 http 内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setAllowFileAccess(false); // 不允许获取本地文件
        settings.setAllowContentAccess(true);
        // 加载资源
        webView.setWebViewClient(new WebViewClient());
    }
}
