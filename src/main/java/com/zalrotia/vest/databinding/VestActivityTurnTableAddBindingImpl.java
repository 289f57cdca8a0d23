/*
 * Binds a layout with 33 mapped views to the fields of VestActivityTurnTableAddBinding and to nine
 * extra shape views declared only here. mapBindings fills a 33-slot array: slots 0 to 11 are found
 * by binding tag, and slots 12 to 32 come from the ids in sViewsWithIds. The constructor casts
 * every slot, clears the tags of the tag-found views and calls invalidateAll. A single dirty bit
 * in mDirtyFlags, guarded by synchronized(this), then lets executeBindings give each shape view a
 * fixed colour string and style the panel and title.
 */
package com.zalrotia.vest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.vest.R;

public class VestActivityTurnTableAddBindingImpl extends VestActivityTurnTableAddBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Value inputs and delete views alternate: edN sits at slot 13 + 2N and vdelN at slot 14 +
        // 2N. For example, ed9 is 13 + 18 = 31 and vdel9 is 32.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vBack, 12);
        sViewsWithIds.put(R.id.tvTitleRight, 13);
        sViewsWithIds.put(R.id.edTitle, 14);
        sViewsWithIds.put(R.id.ed1, 15);
        sViewsWithIds.put(R.id.vdel1, 16);
        sViewsWithIds.put(R.id.ed2, 17);
        sViewsWithIds.put(R.id.vdel2, 18);
        sViewsWithIds.put(R.id.ed3, 19);
        sViewsWithIds.put(R.id.vdel3, 20);
        sViewsWithIds.put(R.id.ed4, 21);
        sViewsWithIds.put(R.id.vdel4, 22);
        sViewsWithIds.put(R.id.ed5, 23);
        sViewsWithIds.put(R.id.vdel5, 24);
        sViewsWithIds.put(R.id.ed6, 25);
        sViewsWithIds.put(R.id.vdel6, 26);
        sViewsWithIds.put(R.id.ed7, 27);
        sViewsWithIds.put(R.id.vdel7, 28);
        sViewsWithIds.put(R.id.ed8, 29);
        sViewsWithIds.put(R.id.vdel8, 30);
        sViewsWithIds.put(R.id.ed9, 31);
        sViewsWithIds.put(R.id.vdel9, 32);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    /**
     * These nine views are declared only in this class, so code holding just the
     * VestActivityTurnTableAddBinding type cannot reach them.
     */
    @NonNull
    public final android.view.View viewLavender;
    @NonNull
    public final android.view.View viewPinkTint;
    @NonNull
    public final android.view.View viewRed;
    @NonNull
    public final android.view.View viewOrange;
    @NonNull
    public final android.view.View viewGreenTint;
    @NonNull
    public final android.view.View viewMint;
    @NonNull
    public final android.view.View viewCyan;
    @NonNull
    public final android.view.View viewBlueTint;
    @NonNull
    public final android.view.View viewIndigo;

    public VestActivityTurnTableAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the highest slot index, 32, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public VestActivityTurnTableAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: etValue1 to etValue9 take the odd slots 15
        // to 31, then etTitle takes slot 14. The delete views later take the even slots 16 to 32.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[32]
            );
        // Slots 0 to 11 have no entry in sViewsWithIds, so they are tag-found. Each view this
        // class owns is cast from its slot and has its tag cleared, and the shape views take slots
        // 3 to 11.
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.viewLavender = (android.view.View) bindings[10];
        this.viewLavender.setTag(null);
        this.viewPinkTint = (android.view.View) bindings[11];
        this.viewPinkTint.setTag(null);
        this.viewRed = (android.view.View) bindings[3];
        this.viewRed.setTag(null);
        this.viewOrange = (android.view.View) bindings[4];
        this.viewOrange.setTag(null);
        this.viewGreenTint = (android.view.View) bindings[5];
        this.viewGreenTint.setTag(null);
        this.viewMint = (android.view.View) bindings[6];
        this.viewMint.setTag(null);
        this.viewCyan = (android.view.View) bindings[7];
        this.viewCyan.setTag(null);
        this.viewBlueTint = (android.view.View) bindings[8];
        this.viewBlueTint.setTag(null);
        this.viewIndigo = (android.view.View) bindings[9];
        this.viewIndigo.setTag(null);
        // layoutPanel (slot 1) and tvTitle (slot 2) are tag-found too, but their fields live in
        // the superclass, so only their tags are cleared here.
        this.layoutPanel.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the colours and styling apply on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and executeBindings tests only it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because the field starts with all bits set, until the first
            // executeBindings runs. It is true again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, so variables never reach executeBindings.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically, so an invalidateAll racing with this pass
        // triggers a later pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    // Each shape view gets its own literal colour string through
                    // vestReplaceShapeSolid. None depends on a variable, so every pass with bit 0
                    // set repeats the same nine calls.
                    com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.viewLavender, "#E7D8FF");
                    com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.viewPinkTint, "#FADAFD");
                    com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.viewRed, "#FFD9D9");
                    com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.viewOrange, "#FCE9CB");
                    com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.viewGreenTint, "#DFF5C6");
                    com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.viewMint, "#C9F8D9");
                    com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.viewCyan, "#C0FAF6");
                    com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.viewBlueTint, "#D5E8FF");
                    com.xy.vest.base.VestBindingAdapterKt.vestReplaceShapeSolid(this.viewIndigo, "#DADFFD");
                    // The panel, not the root, is passed to setStatueBarMarginTop. The title gets
                    // setFakeBoldText with the constant true.
                    com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.layoutPanel, true);
                    com.cyvozo.base.XThemeBaseBindingAdapterKt.setFakeBoldText(this.tvTitle, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
