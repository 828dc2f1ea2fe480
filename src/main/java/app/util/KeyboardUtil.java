package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.util2.ActivityTracker;

public abstract class KeyboardUtil {

    /**
     * Uses the activity tracked as current. Does nothing when no view there has focus.
     */
    public static void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) ActivityTracker.instance.getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = ActivityTracker.instance.getCurrentActivity().getCurrentFocus();
        if (currentFocus != null) {
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyboard(EditText editText) {
        // Making the field focusable first lets requestFocus succeed.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput only shows, so calling this while the keyboard is already shown keeps
        // it. It refuses a field whose window has no input focus yet (a popup just shown); the
        // toggle then shows the keyboard as before.
        if (!inputManager.showSoftInput(editText, 0)) {
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
