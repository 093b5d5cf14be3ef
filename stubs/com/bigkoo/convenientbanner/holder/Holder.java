/*
 * Stand-in for ConvenientBanner's com.bigkoo.convenientbanner.holder.Holder: fills one banner page.
 * It is made with the page's view (inflated from the creator's layout), finds its views in
 * initView (run from the constructor), and shows one data item in updateUI.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
