/*
 * Wires the short video tab's 27 views into the parent binding's fields. On its first binding pass
 * it applies a status-bar margin, five PAG animations and a number font. Views in slots 9 to 26
 * are found by id through sViewsWithIds. Slots 0 to 8 are the nine views the binding pass touches;
 * the constructor clears their tags after handing them over. invalidateAll sets the single dirty
 * bit and requests a rebind. executeBindings takes and clears the flags under the lock and runs
 * the setup only when bit 0x1 was set.
 */
package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.freehappy.R;

public class FragmentTabShortVideoBindingImpl extends FragmentTabShortVideoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids start at slot 9 because slots 0 to 8 hold the views that executeBindings styles
        // or animates.
        sViewsWithIds.put(R.id.flContainer, 9);
        sViewsWithIds.put(R.id.clTxRedBag, 10);
        sViewsWithIds.put(R.id.vRmb, 11);
        sViewsWithIds.put(R.id.ivBtn1, 12);
        sViewsWithIds.put(R.id.clTxCoin, 13);
        sViewsWithIds.put(R.id.vCoin, 14);
        sViewsWithIds.put(R.id.ivBtn2, 15);
        sViewsWithIds.put(R.id.v1, 16);
        sViewsWithIds.put(R.id.v2, 17);
        sViewsWithIds.put(R.id.viewCircleTask, 18);
        sViewsWithIds.put(R.id.tvCircleTips, 19);
        sViewsWithIds.put(R.id.clCircleTask, 20);
        sViewsWithIds.put(R.id.vbgWx, 21);
        sViewsWithIds.put(R.id.cpv, 22);
        sViewsWithIds.put(R.id.igRoot, 23);
        sViewsWithIds.put(R.id.igPagview, 24);
        sViewsWithIds.put(R.id.igTime, 25);
        sViewsWithIds.put(R.id.clSlideGuideTips, 26);
    }
    /**
     * -1 sets all bits, so a rebind is pending from construction until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 8 is kept here because the parent constructor takes no parameter for it; it receives
     * the up_slide_guide animation in executeBindings.
     */
    @NonNull
    public final org.libpag.PAGView mboundView8;

    public FragmentTabShortVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots, indices 0 to 26; the highest id'd slot in sViewsWithIds is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public FragmentTabShortVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot and cast must line up with the parent constructor's parameter
        // order. If the layout changes a widget's type, the cast here throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.zalrotia.hlvideo.ui.view.CircleProgressView) bindings[22]
            , (com.zalrotia.common.view.TouchFrameLayout) bindings[9]
            , (org.libpag.PAGView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (org.libpag.PAGView) bindings[4]
            , (org.libpag.PAGView) bindings[7]
            , (org.libpag.PAGView) bindings[3]
            , (org.libpag.PAGView) bindings[6]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            );
        // These nine tag clears cover slots 0 to 8, the same views that executeBindings later
        // touches.
        this.clRoot.setTag(null);
        this.llTopBar.setTag(null);
        this.mboundView8 = (org.libpag.PAGView) bindings[8];
        this.mboundView8.setTag(null);
        this.pagFingerFirst.setTag(null);
        this.pagFingerSecond.setTag(null);
        this.pagLightFirst.setTag(null);
        this.pagLightSecond.setTag(null);
        this.tvAmountFirst.setTag(null);
        this.tvAmountSecond.setTag(null);
        setRootTag(root);
        // Makes the one-time setup in executeBindings pending for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together under the lock means an invalidateAll that arrives
            // mid-pass triggers a fresh pass instead of being dropped.
            mDirtyFlags = 0;
        }
        // All setup runs only when bit 0x1 is set, that is on the first pass or after
        // invalidateAll. A rebind without it leaves the animations and fonts as they are.
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.llTopBar, true);
            // Only this call passes true as the third argument; the four withdraw animations below
            // pass false. All five share 1, -1 and false for the remaining arguments.
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.mboundView8, "pag/up_slide_guide.pag", true, 1, -1, false);
            // The finger asset is loaded separately into each of its two views, and so is the
            // light asset.
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagFingerFirst, "pag/withdraw_finger.pag", false, 1, -1, false);
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagFingerSecond, "pag/withdraw_finger.pag", false, 1, -1, false);
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagLightFirst, "pag/withdraw_light.pag", false, 1, -1, false);
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagLightSecond, "pag/withdraw_light.pag", false, 1, -1, false);
            // Both amount TextViews get the same font adapter call with true.
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.tvAmountFirst, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.tvAmountSecond, true);
        }
    }
}
