/*
 * Contract for producing a String from an Android Context when called.
 */
package app.text2;

import android.content.Context;

public interface TextResolver {
    String resolve(Context context);
}
