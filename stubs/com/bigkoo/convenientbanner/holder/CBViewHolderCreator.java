/*
 * Stand-in for ConvenientBanner's com.bigkoo.convenientbanner.holder.CBViewHolderCreator: tells the
 * banner which layout a page inflates and makes the Holder that fills it.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
