/*
 * Binds the login screen's views to a LoginViewModel in both directions: the view model's code and
 * phone observable string fields are pushed into codeEdit and phoneEdit, and text typed into
 * either edit text is written back to the same field. A change to the view model, to either field,
 * or a full invalidate sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the instance lock and refreshes only the views whose bits are
 * set. The constructor ends with invalidateAll so that the first pass both installs the text
 * watchers and copies both fields.
 */
package com.zalrotia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.freehappy.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view found by id to its slot in the 19-entry bindings array. Slots 0 to 2 stay
        // free for the root layout, phoneEdit and codeEdit, which are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgCloseLogin, 3);
        sViewsWithIds.put(R.id.clLoginMain, 4);
        sViewsWithIds.put(com.xy.track.R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.imgLoginWeChat, 6);
        sViewsWithIds.put(R.id.imgLoginPhone, 7);
        sViewsWithIds.put(R.id.tvTips1, 8);
        sViewsWithIds.put(R.id.tv_login_tip, 9);
        sViewsWithIds.put(R.id.clSmsLoginRoot, 10);
        sViewsWithIds.put(R.id.imgSmBack, 11);
        sViewsWithIds.put(R.id.layout_phone, 12);
        sViewsWithIds.put(R.id.imgClear, 13);
        sViewsWithIds.put(R.id.layout_code, 14);
        sViewsWithIds.put(R.id.btn_send_code, 15);
        sViewsWithIds.put(R.id.btnSmLogin, 16);
        sViewsWithIds.put(R.id.ivCheckBox, 17);
        sViewsWithIds.put(R.id.tvLoginContent, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated view tree once and fills a 19-slot array (indexes 0 to 18), which the
        // next constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can watch: local field 0 is the view
        // model's code field and 1 is its phone field, matching the ids passed to
        // updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (android.widget.EditText) bindings[2], (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[14], (android.widget.LinearLayout) bindings[12], (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views; the root view gets
        // its tag from setRootTag instead.
        this.codeEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer left every bit set, and invalidateAll replaces that with 0x8, so
        // the first executeBindings both fills the texts and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x8 is contained in every mask
                // executeBindings tests (0xd, 0xe and 0x8), so any bits already pending are
                // covered anyway.
                mDirtyFlags = 0x8L;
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
        // Only id 4 is accepted, the same id setViewModel passes to notifyPropertyChanged. Any
        // other id returns false and leaves the binding unchanged, and a value of the wrong type
        // for id 4 fails the cast with a ClassCastException.
        if (4 == variableId) {
            setViewModel((com.zalrotia.common.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalrotia.common.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both text masks (0xd and 0xe), so both texts are refreshed. It is
            // outside 0x8, so the watchers are not attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local field id the observable was registered under in
        // executeBindings: 0 for the code field and 1 for the phone field. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onCodeFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onPhoneFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onCodeFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        // Only fieldId 0, which ObservableField.set reports, marks the code text dirty (bit 0x1).
        // Other ids return false, so no rebind follows from them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhoneFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // Same rule for the phone field, but it sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a change that arrives while
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCodeGet = null;
        com.zalrotia.common.ui.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0x1, 0x4 and 0x8, so the code text is refreshed when the code field, the
            // view model, or everything changed. For example, a phone-only change leaves 0x2, and
            // 0x2 & 0xd is 0, so codeEdit is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.code
                    androidx.databinding.ObservableField<java.lang.String> viewModelCode = ((viewModel != null) ? viewModel.getCode() : null);
                    // Points local field 0 at the current code field so that later set calls on it
                    // reach onCodeFieldChanged. When the view model or the field is null, nothing
                    // is observed and the text becomes null.
                    updateRegistration(0, viewModelCode);
                    // read viewModel.code.get()
                    viewModelCodeGet = (viewModelCode != null) ? viewModelCode.get() : null;
            }
            // 0xe is bits 0x2, 0x4 and 0x8, the phone counterpart of the check above. After
            // setViewModel the flags are 0x4, which passes both checks.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.phone
                    androidx.databinding.ObservableField<java.lang.String> viewModelPhone = ((viewModel != null) ? viewModel.getPhone() : null);
                    updateRegistration(1, viewModelPhone);
                    // read viewModel.phone.get()
                    viewModelPhoneGet = (viewModelPhone != null) ? viewModelPhone.get() : null;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeGet);
        }
        // Only a full invalidate sets 0x8, so the inverse listeners are attached once per
        // invalidateAll rather than on every field change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
    }
    /**
     * The text watcher on codeEdit calls this when the text changes. It copies the text into the
     * view model's code field, which fires onCodeFieldChanged and so schedules a rebind of
     * codeEdit.
     */
    public androidx.databinding.InverseBindingListener codeEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;
            // viewModel
            com.zalrotia.common.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.code
            androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;



            // Typed text is dropped when no view model is set or its code field is null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModelCode = viewModel.getCode();

                    viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                    if (viewModelCodeJavaLangObjectNull) {




                        viewModelCode.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Mirror of the code listener for phoneEdit: its text goes into the phone field, which fires
     * onPhoneFieldChanged.
     */
    public androidx.databinding.InverseBindingListener phoneEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;
            // viewModel
            com.zalrotia.common.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;



            // As above, nothing is written when the view model or its phone field is null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModelPhone = viewModel.getPhone();

                    viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                    if (viewModelPhoneJavaLangObjectNull) {




                        viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.code
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
