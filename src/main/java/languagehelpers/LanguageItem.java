package languagehelpers;

/**
 * One row of the app display-language list: flag drawable, shown name and the locale code saved.
 */
public final class LanguageItem {
    public final int flag;
    public final String name;
    public final String code;

    public LanguageItem(int flag, String name, String code) {
        this.flag = flag;
        this.name = name;
        this.code = code;
    }
}
