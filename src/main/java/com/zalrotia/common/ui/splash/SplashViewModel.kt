/*
 * Declares a view model that adds no members of its own to MBBaseViewModel.
 */
package com.zalrotia.common.ui.splash

import android.app.Application
import com.zalrotia.common.base.MBBaseViewModel

class SplashViewModel(application: Application) : MBBaseViewModel(application)
