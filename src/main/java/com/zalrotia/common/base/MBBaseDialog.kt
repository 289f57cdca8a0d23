/*
 * Dialog base for screens that need only the shared MBBaseViewModel.
 */
package com.zalrotia.common.base

import androidx.databinding.ViewDataBinding

abstract class MBBaseDialog<VB : ViewDataBinding> :
    MBBaseDialogFragment<VB, MBBaseViewModel>()
