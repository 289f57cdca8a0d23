/*
 * Navigates to the URL registered as opinionFeedbackUrl, doing nothing when it is absent.
 */
package com.zalrotia.common

import com.zalrotia.common.ext.navigation
import com.cyvozo.manager.XThemeAgreementManager

internal object OpinionFeedbackNavigation : () -> Unit{
    override fun invoke() {
        XThemeAgreementManager.getAgreement("opinionFeedbackUrl")?.navigation()
    }
}
