package app.util3;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Wraps a JSON text for the report endpoint, which takes it under the key encryptJson. The
 * scheme the server expects is not in this tree: the text goes as Base64 of its UTF-8 bytes,
 * which the backend reads back.
 */
public final class JsonEncryptor {
    private JsonEncryptor() {
    }

    public static String encrypt(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
