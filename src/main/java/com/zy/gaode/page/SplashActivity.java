/*
 * Runs the launch screen in stages: a five-second progress bar, then the privacy dialog if the
 * policy has not yet been agreed, then a splash ad stage, and finally the home screen. The
 * animator field holds whichever stage's animation is running, and its listeners drive each step.
 * The first animation's end chooses between the dialog and the ad stage. The ad stage's end or
 * cancel decides between waiting again and openHome. AdManager is told when the policy is agreed,
 * when the ad wait times out and when the splash is finished.
 */
package com.zy.gaode.page;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.zy.gaode.base.BasicBaseActivity;
import com.zy.gaode.databinding.ActivitySplashBinding;

import policy.PolicyDialogListener;

import com.zy.gaode.utils.StatusBarUtils;

import devinfo.DevInfo;

import config.AppConfig;

import adcallback.AdLifecycleListener;

import ads.AdManager;

import dialog.PolicyDialog;

public class SplashActivity extends BasicBaseActivity<ActivitySplashBinding> {
    /** 启动页进度动画 */
    public ValueAnimator animator;

    @Override
    public void initView() {
        StatusBarUtils.makeTranslucent(this);
        StatusBarUtils.setLightStatusBar(this, false);
        startProgress();
    }

    @Override
    public void initData() {

    }

    // --------------------------------------------------------------------
    // 打开首页
    // --------------------------------------------------------------------
    public final void openHome() {
        // Removing the listeners first stops the end notification that follows a cancel from
        // running the ad stage's end logic again after home has been opened.
        if(animator != null){
            animator.removeAllListeners();
        }
        AdManager.onSplashFinished(SplashActivity.this);
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        // Finishing takes the splash off the back stack, so pressing back on the home screen does
        // not return here.
        finish();
    }

    // --------------------------------------------------------------------
    // 系统栏相关
    // --------------------------------------------------------------------
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        hideSystemUi();
    }

    public void hideSystemUi() {
        // The flags are added to those already set rather than replacing them. They hide the
        // navigation bar, and immersive mode keeps it hidden until the user swipes.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        View decorView = getWindow().getDecorView();
        uiOptions = decorView.getSystemUiVisibility() | uiOptions;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    // --------------------------------------------------------------------
    // 隐私政策弹窗
    // --------------------------------------------------------------------
    public final void showPrivacyDialog() {
        // Disagreeing closes the splash without reaching home. The two links open WebActivity with
        // type 1 for the privacy policy and type 0 for the user agreement, and return here
        // afterwards.
        PolicyDialog.show(this, new PolicyDialogListener() {
            @Override
            public void onDisagree() {
                finish();
            }

            @Override
            public void onPrivacyPolicyClick() {
                Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onUserAgreementClick() {
                Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }

            @Override
            public void onAgree() {
                // The agreement is reported to AdManager before any ad is loaded.
                AdManager.onPolicyAgreed();
                startAdProgress(); // 同意后走广告流程
            }
        });
    }

    // --------------------------------------------------------------------
    // 启动进度动画
    // --------------------------------------------------------------------
    public void startProgress() {
        // Runs from 0 to 100 over 5000 ms. Its end comes either when the time runs out or early,
        // once an ad is ready.
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(5000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // A stored agreement goes straight to the ad stage. Otherwise the dialog must be
                // answered first.
                if(AppConfig.hasAgreedPolicy()){
                    startAdProgress();
                } else {
                    showPrivacyDialog();
                }
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                binding.progressLine.setProgress((int) valueAnimator.getAnimatedValue());
                // Once AdManager reports a ready splash, end() jumps to the final value and fires
                // onAnimationEnd at once, cutting the wait short.
                if (AdManager.isSplashReady(SplashActivity.this)) {
                    if (!animator.isPaused()) {
                        animator.pause();
                        animator.end();
                    }
                }
            }
        });
        animator.start();
    }

    public void startAdProgress() {
        // The ad load starts alongside a new animation from 10 to 100 over 10000 ms, which serves
        // as the timeout and replaces the previous animator in the field.
        AdManager.loadSplash(this);
        animator = ValueAnimator.ofInt(10, 100);
        animator.setDuration(10000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                // The developer info label is filled only once DevInfo has text.
                if (!TextUtils.isEmpty(DevInfo.getText())){
                    binding.tvDevInfo.setText(DevInfo.getText());
                }
                binding.progressLine.setProgress((int) valueAnimator.getAnimatedValue());
                // showSplash is called on every frame with a fresh listener. A finished ad cancels
                // the timeout. A showing ad pauses it, so time spent on the ad does not count, and
                // a hidden ad resumes it.
                AdManager.showSplash(SplashActivity.this, binding.adContainer, new AdLifecycleListener() {
                    @Override
                    public void onAdFinished() {
                        if (animator != null) {
                            animator.cancel();
                        }
                    }

                    @Override
                    public void onAdShowing() {
                        if (animator != null) {
                            animator.pause();
                        }
                    }

                    @Override
                    public void onAdHidden() {
                        if (animator != null) {
                            animator.resume();
                        }
                    }
                });
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // When the timeout ends, a finished splash opens home. Otherwise AdManager is
                // told, and the same animator runs again for 4000 ms with the bar reset, so this
                // check repeats at its end.
                if (AdManager.isSplashDone()) {
                    binding.progressLine.setProgress(100);
                    openHome();
                } else {
                    AdManager.onSplashTimeout();
                    animator.setDuration(4000);
                    animator.setRepeatCount(0);
                    animator.start();
                    binding.progressLine.setProgress(0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // In this code a cancel that reaches this listener comes only from a finished ad,
                // because onDestroy removes the listeners first. So it goes straight home.
                binding.progressLine.setProgress(100);
                openHome();
            }
        });
        animator.start();
    }

    /**
     * Back is ignored without calling super, so the user cannot leave the splash partway through.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners go first, so the cancel does not open the home screen from this dead activity.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }
}
