/*
 * Base activity that inflates its view binding by reflection and sets it as the content view, then
 * applies status bar settings. It then runs the subclass's initData and initView and finishes with
 * two ad steps: a banner when getContainer is overridden, and a rotating ad on all but three
 * screens. onClick debounces repeat clicks by swapping view ids. BaseApplication checks for this
 * type to clear its background flag and forward resumes to the ad manager.
 */
package com.zy.gaode.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.zy.gaode.page.HomeActivity;
import com.zy.gaode.page.SplashActivity;
import com.zy.gaode.page.WebActivity;
import com.zy.gaode.utils.StatusBarUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import app.ads.AdManager;
import app.ads.BannerAdManager;

public abstract class BasicBaseActivity<VB extends ViewBinding> extends FragmentActivity implements View.OnClickListener {

    /**
     * In milliseconds.
     */
    public static final int FAST_CLICK_INTERVAL = 600;
    public VB binding;
    public long lastClickTime = 0;
    public int lastClickId = -1;
    public View lastClickedView;

    public void trackActivity() {
        if (this.getContainer() == null) {
            return;
        }

        // The placement name is the local class name in lower case with "activity" removed, so
        // "SearchActivity" becomes "search".
        BannerAdManager.showBannerAd(this, getContainer(), this.getLocalClassName().toLowerCase().replace("activity", ""));
    }

    /**
     * Splash, home and web screens get no rotating ad.
     */
    public void recordActivity() {
        if (this instanceof SplashActivity) {
            return;
        } else if (this instanceof HomeActivity) {
            return;
        } else if (this instanceof WebActivity) {
            return;
        }

        AdManager.loadRotatingAd(this, this.getLocalClassName().toLowerCase().replace("activity", ""));
    }

    public FrameLayout getContainer() {
        return null;
    }

    public abstract void initView();

    public abstract void initData();

    public void setContentFitsSystemWindows(Activity activity, boolean isFit) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the first child of the content frame is changed; with no content view nothing
        // happens.
        View child = content.getChildAt(0);
        if (child != null) {
            child.setFitsSystemWindows(isFit);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Inflate the binding class given as the generic type argument
            Class<?> cls = (Class<?>) ((ParameterizedType) (this.getClass().getGenericSuperclass())).getActualTypeArguments()[0];
            Method method = cls.getMethod("inflate", LayoutInflater.class);
            binding = (VB) method.invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Comes after setContentView, because setContentFitsSystemWindows reads the content
        // frame's first child.
        StatusBarUtils.makeTranslucent(this);
        setContentFitsSystemWindows(this, false);
        StatusBarUtils.setLightStatusBar(this, false);

        // Data is prepared before the views are set up, and both ad steps run only after the UI
        // exists.
        initData();
        initView();
        trackActivity();
        recordActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    public void setMarginTop(View view) {
        // The cast needs a LinearLayout parent; the status bar height is added to the params
        // object's top margin.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.topMargin += StatusBarUtils.getStatusBarHeight(getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Debounces repeated clicks by temporarily clearing the clicked view's id
    public void avoidFastClick(View v) {
        // Starting from the first click at t=0, a repeat on the same view at t=300 sets its id to
        // 0. A click on it at t=900 restores the id, because 900 minus 0 exceeds 600. A click on a
        // different view restores the old view's id and starts tracking the new one.
        if (lastClickId == -1) {
            lastClickedView = v;
            lastClickTime = System.currentTimeMillis();
            lastClickId = v.getId();
        } else {
            if (v.getId() == lastClickId) {
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_INTERVAL) {
                    v.setId(0);
                } else {
                    lastClickTime = System.currentTimeMillis();
                }
            } else {
                if (v.getId() == 0) {
                    if ((System.currentTimeMillis() - lastClickTime) > FAST_CLICK_INTERVAL) {
                        lastClickTime = System.currentTimeMillis();
                        v.setId(lastClickId);
                    }
                } else {
                    lastClickTime = System.currentTimeMillis();
                    lastClickedView.setId(lastClickId);
                    lastClickedView = v;
                    lastClickId = v.getId();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Subclass handlers get the debounce only if they call this method.
        this.avoidFastClick(v);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
