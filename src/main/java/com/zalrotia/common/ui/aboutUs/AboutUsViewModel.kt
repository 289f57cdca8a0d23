/*
 * View model for the about page, adding nothing to MBBaseViewModel.
 */
package com.zalrotia.common.ui.aboutUs

import android.app.Application
import com.zalrotia.common.base.MBBaseViewModel

class AboutUsViewModel(application: Application) : MBBaseViewModel(application) {



}
