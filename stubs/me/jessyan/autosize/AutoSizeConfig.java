// Stand-in for AndroidAutoSize's config: the chained setters keep their values; no screen is rescaled here.
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    public boolean customFragment;
    public boolean excludeFontScale;
    public onAdaptListener onAdaptListener;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    /**
     * The listener is only stored, and nothing in this stub calls it, unlike AndroidAutoSize,
     * which calls onAdaptBefore and onAdaptAfter around each adaptation.
     */
    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }
}
