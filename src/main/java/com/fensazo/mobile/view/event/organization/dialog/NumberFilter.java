package com.fensazo.mobile.view.event.organization.dialog;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits typed amounts to at most two decimal places.
 */
public class NumberFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A lone dot typed into an empty field becomes "0.".
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }
        if (dest.toString().contains(".")) {

            int index = dest.toString().indexOf(".");

            String substring = dest.toString().substring(index);

            // The substring includes the dot, so a length of 3 means two decimals already. For
            // "1.25" that is ".25", and any further insertion after the dot is rejected.
            if (substring.length() == 3 && dstart > index) {

                return "";
            }
        }
        // null keeps the typed text unchanged.
        return null;
    }
}
