/*
 * Binds the color-select dialog. mapBindings builds a fifteen-slot array: slots 0 to 9 come from
 * binding tags and slots 10 to 14 from view ids. Six views go to the superclass, and this class
 * keeps nine more: the root, two row layouts and six color swatches. After invalidateAll, the next
 * executeBindings that sees the single dirty bit applies fake bold text to tvConfirm, a #FAFBFC
 * fill to both rows and a fixed color to each swatch. No variable is read, so the colors only
 * change by editing the literals.
 */
package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.vest.R;

public class VestDialogColorSelectBindingImpl extends VestDialogColorSelectBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views start at slot 10, right after the ten tagged slots 0 to 9, so both sets
        // share one array without overlap.
        sViewsWithIds.put(R.id.clRoot, 10);
        sViewsWithIds.put(R.id.vClose, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.edTitle, 13);
        sViewsWithIds.put(R.id.flexColor, 14);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout llFirstRow;
    @NonNull
    public final android.widget.LinearLayout llSecondRow;
    @NonNull
    public final android.widget.ImageView ivColor1;
    @NonNull
    public final android.widget.ImageView ivColor2;
    @NonNull
    public final android.widget.ImageView ivColor3;
    @NonNull
    public final android.widget.ImageView ivColor4;
    @NonNull
    public final android.widget.ImageView ivColor5;
    @NonNull
    public final android.widget.ImageView ivColor6;

    public VestDialogColorSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is one above the highest slot, 14, which holds flexColor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public VestDialogColorSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvConfirm is the only superclass view in a tagged slot, 9, and also the only one given
        // an adapter call below. The other five come from id slots 10 to 14.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (com.google.android.flexbox.FlexboxLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            );
        this.tvConfirm.setTag(null);
        // The nine views kept here fill slots 0 to 8 in this order: root, the two rows, then
        // swatches 1 to 6. Each has its binding tag cleared.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llFirstRow = (android.widget.LinearLayout) bindings[1];
        this.llFirstRow.setTag(null);
        this.llSecondRow = (android.widget.LinearLayout) bindings[2];
        this.llSecondRow.setTag(null);
        this.ivColor1 = (android.widget.ImageView) bindings[3];
        this.ivColor1.setTag(null);
        this.ivColor2 = (android.widget.ImageView) bindings[4];
        this.ivColor2.setTag(null);
        this.ivColor3 = (android.widget.ImageView) bindings[5];
        this.ivColor3.setTag(null);
        this.ivColor4 = (android.widget.ImageView) bindings[6];
        this.ivColor4.setTag(null);
        this.ivColor5 = (android.widget.ImageView) bindings[7];
        this.ivColor5.setTag(null);
        this.ivColor6 = (android.widget.ImageView) bindings[8];
        this.ivColor6.setTag(null);
        // By this point every tagged slot 0 to 9 has had its tag cleared, and the root tag now
        // points to this binding.
        setRootTag(root);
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so an invalidate that arrives during the pass
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There is only one flag bit, so all nine adapter calls run together. One invalidateAll
        // repaints every row and swatch.
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setFakeBoldText(this.tvConfirm, true);
            com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.llFirstRow, "#FAFBFC");
            com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.llSecondRow, "#FAFBFC");
            // Each swatch gets its own literal color string, in the order ivColor1 to ivColor6,
            // which matches slots 3 to 8.
            com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.ivColor1, "#FFD9D9");
            com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.ivColor2, "#FCE9CB");
            com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.ivColor3, "#DFF5C6");
            com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.ivColor4, "#C9F8D9");
            com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.ivColor5, "#E0E2FF");
            com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.ivColor6, "#F8DAFD");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
