/*
 * Feeds text straight to the InputFilter implementations through type() and checks what each lets
 * through, with an empty result meaning the input was refused. The last test drives the search
 * screens' fields instead, checking that emoji leave both the field and the search request that a
 * text change sends.
 */
package com.fensazo.mobile.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.SpannedString;
import android.widget.EditText;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.home.activity.BookSearchActivity;
import com.fensazo.mobile.view.person.activity.UserEditCollegeActivity;

import org.junit.Test;

/** The limits that the amount and text inputs put on what is typed. */
public class InputFiltersTest extends AppTest {

    private static String type(android.text.InputFilter filter, String before, String typed) {
        SpannedString dest = new SpannedString(before);
        // The insert goes at the end of the current text, so dstart and dend both equal its
        // length.
        CharSequence out = filter.filter(typed, 0, typed.length(), dest, before.length(), before.length());
        // A filter that returns null accepts the input unchanged, so the typed text is what would
        // appear.
        return out == null ? typed : out.toString();
    }

    @Test
    public void cashTakesTwoDecimalsOneDotAndAtMost99999() {
        InputFilterCash cash = new InputFilterCash();
        assertEquals("5", type(cash, "12", "5"));
        // A dot cannot start the amount, and after a lone "0" only a dot may follow.
        assertEquals("", type(cash, "", "."));
        assertEquals("", type(cash, "0", "1"));
        assertEquals(".", type(cash, "0", "."));
        // A second dot is refused, and so is a third decimal digit after "1.23".
        assertEquals("", type(cash, "1.5", "."));
        assertEquals("3", type(cash, "1.2", "3"));
        assertEquals("", type(cash, "1.23", "4"));
        // A multi-character insert with a non-digit is refused whole.
        assertEquals("", type(cash, "9999", "9a"));
        // "999991" would pass the limit of 99999.
        assertEquals("", type(cash, "99999", "1"));
    }

    @Test
    public void chapterCountIsClampedWhenSetAndRefusedWhenTypedOutOfRange() {
        // As the buy-chapters list sets it: at most the chapters left to buy, at least 1.
        InputFilterChapter chapter = new InputFilterChapter(500, 1);
        // The plus and minus buttons set the whole text.
        assertEquals("500", type(chapter, "", "800"));
        assertEquals("1", type(chapter, "", "0"));
        assertEquals("30", type(chapter, "", "30"));
        // Typed digits.
        assertEquals("9", type(chapter, "4", "9"));
        // Typed digits are refused rather than clamped: "501" is out of range, and the toast names
        // the range.
        assertEquals("", type(chapter, "50", "1"));
        assertEquals("章节范围：1~500", lastToast());
    }

    @Test
    public void lengthCountsAChineseCharacterAsTwo() {
        InputFilterLength ten = new InputFilterLength(10);
        // "中文中文" counts 8, so "ab" fills exactly 10.
        assertEquals("ab", type(ten, "中文中文", "ab"));
        assertEquals("a", type(ten, "abcdefghi", "a"));
        // Only what fits is kept; half a place left takes no Chinese character.
        assertEquals("中", type(ten, "abcdefgh", "中文"));
        assertEquals("ab", type(ten, "abcdefgh", "abc"));
        // Nine used leaves one place, and "中" needs two.
        assertEquals("", type(ten, "abcdefghi", "中"));
        // Five Chinese characters count 10, which is already full.
        assertEquals("", type(ten, "中文中文中", "a"));
    }

    @Test
    public void searchFieldsDropEmojiBeforeTheyAreSearched() {
        EditText books = open(BookSearchActivity.class).findViewById(R.id.et_keywords);
        // The emoji is a surrogate pair; setting the text removes it from the field.
        books.setText("三体\uD83D\uDE00");
        assertEquals("三体", books.getText().toString());
        assertTrue(sent("catalog/queryBookList"), sent("catalog/queryBookList").contains("\"name\":\"三体\""));
        // A single symbol followed by a variation selector goes too, while the digit typed after
        // it stays.
        books.getText().append("\u2600\uFE0F");
        books.getText().append("2");
        assertEquals("三体2", books.getText().toString());

        EditText schools = open(UserEditCollegeActivity.class).findViewById(R.id.et_keywords);
        // An emoji followed by a modifier is two surrogate pairs, and both are removed from the
        // middle of the text.
        schools.setText("北京\uD83D\uDC4D\uD83C\uDFFB大学");
        assertEquals("北京大学", schools.getText().toString());
        assertTrue(sent("school/likeQueryList"), sent("school/likeQueryList").contains("\"name\":\"北京大学\""));
    }
}
