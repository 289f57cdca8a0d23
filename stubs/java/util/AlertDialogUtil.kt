/*
 * Stand-in for UpdateAppUtils' AlertDialogUtil (teprinciple, not served): a plain confirm dialog.
 */
package util

import android.app.Activity
import android.app.AlertDialog

object AlertDialogUtil {
    fun show(activity: Activity, message: String, onCancel: () -> Unit = {}, onConfirm: () -> Unit = {}) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .show()
    }
}
