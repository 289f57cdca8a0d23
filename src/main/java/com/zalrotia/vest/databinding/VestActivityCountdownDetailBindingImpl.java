/*
 * Binds the countdown detail layout. mapBindings fills a 10-slot array from the inflated tree:
 * slots 0 to 2 come from binding tags, and slots 3 to 9 come from the ids in viewIdsMap. The
 * constructor assigns these to fields. With no variables, executeBindings uses the single dirty
 * bit to call setStatueBarMarginTop on the inner content layout and setDINProTextView on
 * tvDinText. The bit is set after construction and again after each invalidateAll.
 */
package com.zalrotia.vest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.vest.R;
import com.cyvozo.base.XThemeBaseBindingAdapterKt;
import com.cyvozo.component.view.MediumBoldTextView;

public class VestActivityCountdownDetailBindingImpl extends VestActivityCountdownDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the ids of untagged views to slots 3 to 9. The root, the content layout and tvDinText
     * take slots 0 to 2 through their binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    /**
     * Dirty bits, starting with all bits set. They are guarded by synchronized (this).
     */
    public long pendingFlags = -1L;
    @NonNull
    public final ConstraintLayout contentLayout;

    static {
        viewIdsMap.put(R.id.imgCdBack, 3);
        viewIdsMap.put(R.id.tvEditDay, 4);
        viewIdsMap.put(R.id.llJs, 5);
        viewIdsMap.put(R.id.tvDetailTe, 6);
        viewIdsMap.put(R.id.llDay, 7);
        viewIdsMap.put(R.id.tvDayD, 8);
        viewIdsMap.put(R.id.tvCountTarget, 9);
    }

    public VestActivityCountdownDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: three tagged views plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdsMap));
    }

    public VestActivityCountdownDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root) goes to rootLayout and slot 2 to tvDinText. The rest follow
        // viewIdsMap: for example, slot 7 is llDay and slot 5 is llJs.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[3], (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[5], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[8], (MediumBoldTextView) bindings[6], (TextView) bindings[4]);
        // Clears the binding tags of the three tagged views once they are mapped.
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.tvDinText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // Both project adapters are passed true, and they run only when the initial or an
            // invalidated bit is present.
            XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.contentLayout, true);
            XThemeBaseBindingAdapterKt.setDINProTextView(this.tvDinText, true);
        }
    }
}
