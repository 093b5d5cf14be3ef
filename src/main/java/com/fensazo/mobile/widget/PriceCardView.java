/*
 * A card showing a number of days and a price, both read once from XML attributes along with an
 * initial selected state. initViews inflates the card's content, writes the day count and price,
 * and applies one of two colour schemes. setSelectedColor and setNotSelectedColor switch between
 * the schemes afterwards.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fensazo.mobile.R;

public class PriceCardView extends CardView {

    private TextView datingDays;

    private TextView datingPrice;


    /**
     * Read once in the constructor to pick the first colour scheme; the colour setters do not
     * change it.
     */
    private boolean selected = false;//是否选中

    private int days;//几天
    private int price;//价格


    public PriceCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PriceCardView);
        // A missing days or price shows as 0.
        selected = array.getBoolean(R.styleable.PriceCardView_cardSelected, false);
        days = array.getInt(R.styleable.PriceCardView_cardDays, 0);
        price = array.getInt(R.styleable.PriceCardView_cardPrice, 0);
        array.recycle();
        initViews();
    }

    private void initViews() {
        // Inflated into the card itself, so both text views are its descendants.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_prive_card, this);
        datingDays = (TextView) findViewById(R.id.dating_days);
        datingPrice = (TextView) findViewById(R.id.rmb_price);
        // Example: days 7 and price 30 show "7 天" and "￥ 30".
        datingDays.setText(days+" 天");
        datingPrice.setText("￥ "+price);
        // Runs after both text views are found, since each colour setter recolours them.
        if (selected) {//点击状态
            setSelectedColor();

        } else {//非点击状态
            setNotSelectedColor();
        }
    }

    /**
     * Background parsed from a fixed literal, with white text for both labels.
     */
    public void setSelectedColor(){
        this.setCardBackgroundColor(Color.parseColor("#ff16aec2"));
        datingDays.setTextColor(getResources().getColor(R.color.white));
        datingPrice.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * White background with black text for both labels.
     */
    public void setNotSelectedColor(){
        this.setCardBackgroundColor(Color.parseColor("#ffffff"));
        datingDays.setTextColor(getResources().getColor(R.color.black));
        datingPrice.setTextColor(getResources().getColor(R.color.black));
    }
}
