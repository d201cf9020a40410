package com.peltanix.cbemall.utils;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Input helpers for EditText fields.
 */
public class EditUtil {

    /**
     * Makes the field take an amount of money: digits with at most two decimals. A leading "." is
     * completed to "0." and a leading 0 may only be followed by ".", so the text always parses as
     * a number (or is empty).
     */
    public static void setPricePoint(final EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String fixed = text;
                int point = fixed.indexOf('.');
                // More than two digits after the point are cut: "12.345" becomes "12.34".
                if (point >= 0 && fixed.length() - 1 - point > 2) {
                    fixed = fixed.substring(0, point + 3);
                }
                if (fixed.startsWith(".")) {
                    // ".5" becomes "0.5".
                    fixed = "0" + fixed;
                }
                // A leading 0 followed by anything but "." keeps only the 0: "05" becomes "0".
                if (fixed.startsWith("0") && fixed.length() > 1 && fixed.charAt(1) != '.') {
                    fixed = fixed.substring(0, 1);
                }
                // Only changed text is set back. setText runs this watcher again, and that second
                // pass finds nothing to fix, so it stops.
                if (!fixed.equals(text)) {
                    editText.setText(fixed);
                    // setText moves the caret, so it is put back at the end.
                    editText.setSelection(fixed.length());
                }
            }
        });
    }
}
