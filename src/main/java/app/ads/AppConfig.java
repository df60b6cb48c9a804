package app.ads;

import config.AdConfig;
import storage.Prefs;

/**
 * 业务层配置类，提供 App Key 和首次进入标记。
 */
public class AppConfig {
    /**
     * 首次进入 App 的存储 Key。
     */
    public static final String FIRST_ENTER_KEY = "KEY_FIRST_ENTER_APP";

    /**
     * 获取 App Key。
     *
     * @return App Key 字符串
     */
    public static String getAppKey() {
        return AdConfig.getAppKey();
    }

    /**
     * 检查是否应该显示首次进入提示，始终返回 true。
     *
     * @return true 表示应该显示
     */
    public static boolean shouldShowFirstEnter() {
        // Ignores the stored FIRST_ENTER_KEY flag, so markFirstEnterDone has no effect on this
        // result.
        return true;
    }

    /**
     * 标记首次进入已完成
     */
    public static void markFirstEnterDone() {
        // Writes false under the key, meaning "first enter" is stored as true until this is
        // called.
        Prefs.getInstance().putBoolean(FIRST_ENTER_KEY, false);
    }
}
