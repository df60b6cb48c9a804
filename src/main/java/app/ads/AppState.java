package app.ads;

import android.app.Activity;

/**
 * 全局状态管理，保存开关状态和当前 Activity。
 *
 * <p>功能：
 * <ul>
 *   <li>管理全局开关状态</li>
 *   <li>维护当前 Activity 的引用</li>
 * </ul>
 */
public class AppState {
    /** 全局开关是否启用 */
    public static boolean enabled = true;

    /** 当前 Activity */
    public static Activity activity;

    /**
     * 设置开关状态。
     *
     * @param enabled true 启用，false 禁用
     */
    public static void setEnabled(boolean enabled) {
        // Plain static write with no synchronization; readers on other threads are not guaranteed
        // to see the new value promptly.
        AppState.enabled = enabled;
    }

    /**
     * 检查开关是否启用。
     *
     * @return true 表示已启用
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 设置当前 Activity。
     *
     * @param activity 当前 Activity，传 null 表示没有活动的 Activity
     */
    public static void setActivity(Activity activity) {
        AppState.activity = activity;
    }

    /**
     * 获取当前 Activity。
     *
     * @return 当前 Activity，如果没有则返回 null
     */
    public static Activity getActivity() {
        // May return null, or an Activity that has already been destroyed, since nothing here
        // clears the reference on destroy.
        return activity;
    }
}
