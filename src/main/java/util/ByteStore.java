package util;

import android.content.SharedPreferences;
import android.util.Base64;

/**
 * Keeps image bytes in preferences as a Base64 string under a key; the keyboard reads them back
 * with getString and Base64.decode. The callers hand over a fresh editor, so this applies it.
 */
public final class ByteStore {

    private ByteStore() {
    }

    public static void store(byte[] data, int base64Flags, SharedPreferences.Editor editor, String key) {
        editor.putString(key, Base64.encodeToString(data, base64Flags));
        editor.apply();
    }
}
