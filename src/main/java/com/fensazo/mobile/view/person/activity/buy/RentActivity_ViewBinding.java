/*
 * Connects RentActivity's four text fields and two click methods to its layout. The constructor
 * looks up each view by id, stores the text views in the activity, and attaches listeners to the
 * rent button and the buy-page link. unbind removes the listeners and clears every reference. It
 * works only once.
 */
package com.fensazo.mobile.view.person.activity.buy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class RentActivity_ViewBinding implements Unbinder {

    private RentActivity target;
    private View rentButtonView;
    private View buyPageView;

    @UiThread
    public RentActivity_ViewBinding(RentActivity activity) {
        // The activity's decor view is the root used for all id lookups.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RentActivity_ViewBinding(final RentActivity target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source,
                R.id.rent_title, "field 'titleTextView'", TextView.class);

        target.priceTextView = Utils.findRequiredViewAsType(source,
                R.id.rent_book_price, "field 'priceTextView'", TextView.class);

        target.finalPayText = Utils.findRequiredViewAsType(source,
                R.id.rent_final_pay, "field 'finalPayText'", TextView.class);

        target.restTextView = Utils.findRequiredViewAsType(source,
                R.id.rent_cash_rest, "field 'restTextView'", TextView.class);

        rentButtonView = Utils.findRequiredView(source, R.id.rent_book_btn,
                "method 'rent'");

        // Debouncing drops a quick second tap, so rent does not send two rental requests.
        rentButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.rent();
            }
        });

        buyPageView = Utils.findRequiredView(source, R.id.rent_buy_page,
                "method 'toBuyPage'");

        buyPageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toBuyPage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RentActivity target = this.target;
        // Clearing target first makes a repeated unbind fail immediately instead of dereferencing
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.priceTextView = null;
        target.finalPayText = null;
        target.restTextView = null;

        // The listeners are removed before the views are released, so neither view keeps a
        // reference to the activity.
        rentButtonView.setOnClickListener(null);
        rentButtonView = null;

        buyPageView.setOnClickListener(null);
        buyPageView = null;
    }
}
