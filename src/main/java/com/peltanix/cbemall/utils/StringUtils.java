package com.peltanix.cbemall.utils;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Text checks for input fields.
 */
public class StringUtils {

    /**
     * True when the field holds nothing but blanks.
     */
    public static boolean isEmpty(EditText editText) {
        // The text is trimmed first, so "   " counts as empty as well.
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }
}
