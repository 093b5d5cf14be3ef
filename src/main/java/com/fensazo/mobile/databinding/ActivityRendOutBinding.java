/*
 * Abstract data-binding class for the activity_rend_out layout. It holds final references to the
 * layout's RecyclerView, two buttons, toolbar and rule TextView, plus a bindable
 * RentSysConfigModel. Every static inflate and bind overload ends in DataBindingUtil.inflate or
 * the base bind with R.layout.activity_rend_out. Overloads without a DataBindingComponent pass the
 * default one. ActivityRendOutBindingImpl supplies setSysConfig and looks up the views it passes
 * to the constructor.
 */
package com.fensazo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.view.person.model.RentSysConfigModel;
import com.fensazo.mobile.widget.NewToolBar;

public abstract class ActivityRendOutBinding extends ViewDataBinding {

        /**
         * The views arrive already looked up and are stored unchanged. ActivityRendOutBindingImpl
         * passes 0 as localFieldCount because it observes no fields.
         */
        protected ActivityRendOutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView rendOutList
            , Button rentOut
            , NewToolBar rentOutToolbar
            , TextView tvRule
            , Button updateSelect
        ) {
            super(bindingComponent, root, localFieldCount);
            this.rendOutList = rendOutList;
            this.rentOut = rentOut;
            this.rentOutToolbar = rentOutToolbar;
            this.tvRule = tvRule;
            this.updateSelect = updateSelect;
    }

    @NonNull
    public final RecyclerView rendOutList;

    @NonNull
    public final Button rentOut;

    @NonNull
    public final NewToolBar rentOutToolbar;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final Button updateSelect;

        /**
         * Written only by setSysConfig in the subclass and read by getSysConfig. It stays null
         * until a model is set.
         */
        @Bindable
        protected RentSysConfigModel mSysConfig;
        public abstract void setSysConfig(@Nullable RentSysConfigModel sysConfig);

    @Nullable
    public RentSysConfigModel getSysConfig() {
        return mSysConfig;
    }


    @NonNull
    public static ActivityRendOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRendOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The type argument holds only while activity_rend_out stays a data-binding layout that
        // inflates to this type.
        return DataBindingUtil.<ActivityRendOutBinding>inflate(inflater, R.layout.activity_rend_out, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRendOutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the layout is inflated detached: a null root and attachToRoot set
        // to false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRendOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRendOutBinding>inflate(inflater, R.layout.activity_rend_out, null, false, bindingComponent);
    }
    public static ActivityRendOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRendOutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated. The cast requires that the view came from
        // activity_rend_out.
        return (ActivityRendOutBinding)bind(bindingComponent, view, R.layout.activity_rend_out);
    }
}
