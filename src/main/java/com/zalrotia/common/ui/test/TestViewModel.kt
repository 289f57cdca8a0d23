/*
 * View model for the test screen, adding nothing to its base.
 */
package com.zalrotia.common.ui.test

import android.app.Application
import com.zalrotia.common.base.MBBaseViewModel

class TestViewModel(application: Application): MBBaseViewModel(application) {
}
