/*
 * Keeps a vertical column of input boxes and images inside a scroll view, starting with one box.
 * Each box's focus listener stores it in lastFocusEdit, which insertImage reads to choose the box
 * to split, and an insert moves focus to the new box below the image. Each image carries its
 * address as its view tag, which is how buildEditData gets it back.
 */
package com.fensazo.mobile.widget.richedit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文编辑器：一列输入框，中间可以插入图片。
 * insertImage splits the input box last in focus at its cursor: the text before stays, the image
 * follows, and the text after goes into a new box below it. buildEditData reads the column back
 * top to bottom as text and image entries.
 */
public class RichTextEditor extends ScrollView {

    /**
     * This is the scroll view's single child and holds every box and image in order.
     */
    private LinearLayout allLayout;
    /**
     * This is never null: the constructor sets it to the first box, and after that only a focused
     * box replaces it.
     */
    private EditText lastFocusEdit;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = ScreenUtils.dpToPxInt(15);
        allLayout.setPadding(padding, padding, padding, padding);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        EditText firstEdit = createEditText("请输入正文");
        allLayout.addView(firstEdit);
        lastFocusEdit = firstEdit;
    }

    private EditText createEditText(String hint) {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setPadding(0, ScreenUtils.dpToPxInt(5), 0, ScreenUtils.dpToPxInt(5));
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setTextSize(16);
        editText.setTextColor(0xFF333333);
        editText.setHint(hint);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The cast holds because this listener is only attached to boxes made by
                    // createEditText.
                    lastFocusEdit = (EditText) v;
                }
            }
        });
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return editText;
    }

    public void insertImage(String imagePath) {
        String text = lastFocusEdit.getText().toString();
        int cursor = lastFocusEdit.getSelectionStart();
        // getSelectionStart gives -1 when the box has no selection. The cursor then goes to the
        // end, so for "abc" the text before is "abc", the text after is "", and the image is
        // appended below.
        if (cursor < 0) {
            cursor = text.length();
        }
        // For example, "hello world" with the cursor at 5 splits into "hello" and " world".
        String before = text.substring(0, cursor);
        String after = text.substring(cursor);
        // The index is read before anything is added. For a box at 0, the image goes to 1 and the
        // new box to 2, and a view that was at 1 moves to 3.
        int index = allLayout.indexOfChild(lastFocusEdit);

        lastFocusEdit.setText(before);

        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // buildEditData reads the address back from the tag.
        imageView.setTag(imagePath);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        imageParams.topMargin = ScreenUtils.dpToPxInt(5);
        imageParams.bottomMargin = ScreenUtils.dpToPxInt(5);
        allLayout.addView(imageView, index + 1, imageParams);
        ImageLoader.getInstance().displayImage(imagePath, getContext(), imageView);

        EditText afterEdit = createEditText("");
        afterEdit.setText(after);
        allLayout.addView(afterEdit, index + 2);
        // Taking focus fires the focus listener, so the next insert splits this new box. Selection
        // 0 puts the cursor before the moved text.
        afterEdit.requestFocus();
        afterEdit.setSelection(0);
    }

    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData itemData = new EditData();
            // The column holds only boxes and images, so anything else is an image. Each entry
            // sets exactly one field, and an empty box still yields an entry with "".
            if (child instanceof EditText) {
                itemData.inputStr = ((EditText) child).getText().toString();
            } else {
                itemData.imagePath = (String) child.getTag();
            }
            dataList.add(itemData);
        }
        return dataList;
    }

    /**
     * One entry of the column: a box's text in inputStr, or an image's address in imagePath.
     */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }
}
