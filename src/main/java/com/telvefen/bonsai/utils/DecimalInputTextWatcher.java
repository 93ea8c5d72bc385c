package com.telvefen.bonsai.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a price field to at most integerDigits digits before the point and decimalDigits after
 * it; a leading point becomes "0.".
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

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
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        int point = fixed.indexOf('.');
        if (point >= 0) {
            String intPart = fixed.substring(0, point);
            String decPart = fixed.substring(point + 1).replace(".", "");
            if (intPart.length() > integerDigits) {
                intPart = intPart.substring(0, integerDigits);
            }
            if (decPart.length() > decimalDigits) {
                decPart = decPart.substring(0, decimalDigits);
            }
            fixed = intPart + "." + decPart;
        } else if (fixed.length() > integerDigits) {
            fixed = fixed.substring(0, integerDigits);
        }
        if (!fixed.equals(text)) {
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), fixed);
            editText.addTextChangedListener(this);
        }
    }
}
