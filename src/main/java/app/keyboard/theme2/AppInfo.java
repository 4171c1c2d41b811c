/*
 * Immutable pair of a link string and an icon resource id, whose equality, hash and debug text are
 * all built from both fields, so two instances with the same values behave as the same key.
 */
package app.keyboard.theme2;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
    public final String applinks;
    public final int appIconResId;

    public AppInfo(String applinks, int appIconResId) {
        this.applinks = applinks;
        this.appIconResId = appIconResId;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 mix. For example, a link whose hash is 2 with icon id 5
        // gives 2 * 31 + 5 = 67.
        return (this.applinks.hashCode() * 31) + this.appIconResId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof AppInfo)) {
                return false;
            } else {
                AppInfo appInfo = (AppInfo) other;
                // Intrinsics.areEqual compares with equals() and counts two null links as equal.
                // The icon id is only compared once the links match.
                if (!Intrinsics.areEqual(this.applinks, appInfo.applinks)) {
                    return false;
                } else {
                    return this.appIconResId == appInfo.appIconResId;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final String toString() {
        // The output has the form AppInfo(applinks=..., appIconResId=...), with the raw values
        // appended as they are.
        StringBuilder sb = new StringBuilder("AppInfo(applinks=");
        sb.append(this.applinks);
        sb.append(", appIconResId=");
        sb.append(this.appIconResId);
        sb.append(')');
        return sb.toString();
    }
}
