/*
 * Concrete binding for activity_rend_out. A static table maps five view ids to slots 1 to 5 of the
 * array that mapBindings fills from the root; slot 0 is the root FrameLayout. The constructor
 * casts those slots and hands the views to the parent. A dirty-flag long, guarded by
 * synchronized(this), tracks pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. setSysConfig only stores the model, so no view is updated from it.
 */
package com.fensazo.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensazo.mobile.BR;
import com.fensazo.mobile.R;

public class ActivityRendOutBindingImpl extends ActivityRendOutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices cast in the private constructor. The 6 passed to
        // mapBindings counts these five plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rent_out, 1);
        sViewsWithIds.put(R.id.update_select, 2);
        sViewsWithIds.put(R.id.rent_out_toolbar, 3);
        sViewsWithIds.put(R.id.tv_rule, 4);
        sViewsWithIds.put(R.id.rend_out_list, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityRendOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRendOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[1]
            , (com.fensazo.mobile.widget.NewToolBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues an initial binding pass right after the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 0x2 replaces any earlier flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.sysConfig is accepted; any other id reports false.
            if (BR.sysConfig == variableId) {
                setSysConfig((com.fensazo.mobile.view.person.model.RentSysConfigModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setSysConfig(@Nullable com.fensazo.mobile.view.person.model.RentSysConfigModel SysConfig) {
        // No dirty bit is set and no rebind is requested, so setting a model alone schedules no
        // binding pass.
        this.mSysConfig = SysConfig;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the same lock that invalidateAll uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
