package app.theme;

/**
 * One saved custom theme, a row of table mythemes. 0 and "" mean unset.
 */
public final class ThemeItem {
    public int themeId;
    public int backgroundColor;
    public int backgroundRes;
    public int textColor;
    public int keyBg;
    public String imageUri = "";

    public ThemeItem(int themeId) {
        this.themeId = themeId;
    }
}
