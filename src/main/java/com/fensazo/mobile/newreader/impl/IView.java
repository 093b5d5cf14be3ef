/*
 * View contract that only needs to expose an Android Context.
 */
package com.fensazo.mobile.newreader.impl;

import android.content.Context;

public interface IView {

    Context getContext();

}
