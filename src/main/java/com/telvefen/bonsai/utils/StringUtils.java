package com.telvefen.bonsai.utils;

import android.text.TextUtils;
import android.widget.EditText;

public class StringUtils {

    /**
     * True when the field holds nothing but blanks.
     */
    public static boolean isEditTextsEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }
}
