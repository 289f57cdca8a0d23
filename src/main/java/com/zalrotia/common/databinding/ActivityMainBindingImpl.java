/*
 * Creates the main screen binding from one pass over the view tree, including a nested binding for
 * the view_net_error layout. It has no variables or expressions, so the only dirty state it tracks
 * is the nested binding and a full invalidate. executeBindings just clears its flags and lets the
 * nested binding run. Invalidation, pending-binding checks and the lifecycle owner are all
 * forwarded to the nested binding.
 */
package com.zalrotia.common.databinding;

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
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrotia.freehappy.R;
import com.cyvozo.component.maintab.XThemeMainTabView;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots in all: the layout at slot 0 includes view_net_error, and that layout's binding
    // goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[]{"view_net_error"}, new int[]{1}, new int[]{R.layout.view_net_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutRoot, 2);
    sViewsWithIds.put(R.id.viewPager, 3);
    sViewsWithIds.put(R.id.bottomViewParent, 4);
    sViewsWithIds.put(R.id.bottomView, 5);
    sViewsWithIds.put(R.id.vFont, 6);
    sViewsWithIds.put(R.id.tvTrafficStatsTips, 7);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills slots 0 to 7, with the root at 0 and the included binding at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the nested net error binding, watched under id 0.
    super(bindingComponent, root, 1
        , (XThemeMainTabView) bindings[5]
        , (ConstraintLayout) bindings[4]
        , (LinearLayoutCompat) bindings[2]
        , (TextView) bindings[7]
        , (ImageView) bindings[6]
        , (ViewNetErrorBinding) bindings[1]
        , (ViewPager2) bindings[3]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the nested binding so that its rebinds are driven from this one.
    setContainedBinding(this.netErrorBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // The nested binding is invalidated too, so a full refresh reaches its views as well.
    netErrorBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding counts as pending here.
    if (netErrorBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onNetErrorBindingChanged((ViewNetErrorBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onNetErrorBindingChanged(ViewNetErrorBinding NetErrorBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // No view of this layout takes a bound value, so clearing the flags is all that is left before
    // the nested binding is executed.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(netErrorBinding);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested binding gets the same owner, so both follow one lifecycle.
    netErrorBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): netErrorBinding
      flag 1 (0x2L): null
  flag mapping end*/
}
