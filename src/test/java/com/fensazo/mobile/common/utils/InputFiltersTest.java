package com.fensazo.mobile.common.utils;

import static org.junit.Assert.assertEquals;

import android.text.SpannedString;

import com.fensazo.mobile.AppTest;

import org.junit.Test;

/** The limits that the amount and text inputs put on what is typed. */
public class InputFiltersTest extends AppTest {

    private static String type(android.text.InputFilter filter, String before, String typed) {
        SpannedString dest = new SpannedString(before);
        CharSequence out = filter.filter(typed, 0, typed.length(), dest, before.length(), before.length());
        return out == null ? typed : out.toString();
    }

    @Test
    public void cashTakesTwoDecimalsOneDotAndAtMost99999() {
        InputFilterCash cash = new InputFilterCash();
        assertEquals("5", type(cash, "12", "5"));
        assertEquals("", type(cash, "", "."));
        assertEquals("", type(cash, "0", "1"));
        assertEquals(".", type(cash, "0", "."));
        assertEquals("", type(cash, "1.5", "."));
        assertEquals("3", type(cash, "1.2", "3"));
        assertEquals("", type(cash, "1.23", "4"));
        assertEquals("", type(cash, "9999", "9a"));
        assertEquals("", type(cash, "99999", "1"));
    }
}
