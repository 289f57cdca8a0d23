/*
 * View model for the developer tool page, with no members of its own.
 */
package com.zalrotia.common.ui.devtool

import android.app.Application
import com.zalrotia.common.base.MBBaseViewModel

class DevelopToolViewModel(application: Application) : MBBaseViewModel(application) {



}
