/*
 * Connects FontPop's six view fields to views in its content layout, and clears them again on
 * unbind.
 */
package com.fensazo.mobile.newreader.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class FontPop_ViewBinding implements Unbinder {

    private FontPop target;

    @UiThread
    public FontPop_ViewBinding(FontPop target, View source) {
        this.target = target;

        target.spaceSeekBar = Utils.findRequiredViewAsType(source, R.id.reader_space_size, "field 'spaceSeekBar'", SeekBar.class);
        target.fondSizeSeekBar = Utils.findRequiredViewAsType(source, R.id.reader_font_size, "field 'fondSizeSeekBar'", SeekBar.class);
        target.higherTextView = Utils.findRequiredViewAsType(source, R.id.reader_font_bigger, "field 'higherTextView'", TextView.class);
        target.lowerTextView = Utils.findRequiredViewAsType(source, R.id.reader_font_lower, "field 'lowerTextView'", TextView.class);
        target.lowerImageView = Utils.findRequiredViewAsType(source, R.id.reader_space_lower, "field 'lowerImageView'", ImageView.class);
        target.higherImageView = Utils.findRequiredViewAsType(source, R.id.reader_space_bigger, "field 'higherImageView'", ImageView.class);
    }

    /**
     * Subclasses that override this must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        FontPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind hits the check above and
        // throws.
        this.target = null;

        // Nulling the fields drops the popup's references to the layout views.
        target.spaceSeekBar = null;
        target.fondSizeSeekBar = null;
        target.higherTextView = null;
        target.lowerTextView = null;
        target.lowerImageView = null;
        target.higherImageView = null;
    }
}
