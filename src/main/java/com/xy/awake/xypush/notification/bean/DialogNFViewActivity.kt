/*
 * Displays a recall message as a dialog: it rebuilds the message from the JSON extra, sizes its
 * window from the screen width, and loads the message image into iv_content. Tapping the image
 * closes the dialog and forwards the same JSON to ClickDataActivity.
 */
package com.xy.awake.xypush.notification.bean

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.xy.awake.xypush.notification.ClickDataActivity
import com.xy.awake.xypush.notification.XyReCallMessage
import com.xy.common.ext.infoLog
import com.xy.recall.R

@Keep
class DialogNFViewActivity : Activity() {

    private val mJson by lazy {
        intent.getStringExtra(Intent.EXTRA_TEXT)
    }

    /**
     * Parsed on first use from the same extra that mJson holds.
     */
    private val mMessage by lazy {
        JSON.parseObject(mJson, XyReCallMessage::class.java)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so that every close, including the tap handler's, plays the
        // dialog animations.
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.nfv_custom_layout_3)
        setFinishOnTouchOutside(true)

        infoLog("NFViewFactory：DialogNFViewActivity","XPush")

        Resources.getSystem().displayMetrics.apply {
            WindowManager.LayoutParams().run {
                // The width is three quarters of the screen width and the height is 1.5 times that
                // width; for example, a 1080 px screen gives an 810 x 1215 window.
                width = (widthPixels * 3 * 1.0 / 4).toInt()
                height = width * 3 / 2
                // A zero dim amount, together with FLAG_DIM_BEHIND added below, leaves the content
                // behind the dialog undimmed.
                dimAmount = 0.0F
                window.attributes = this
            }
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        mMessage?.ext?.content?.image?.let {

            infoLog("NFViewFactory：src:$it")

            Glide.with(this)
                .asBitmap()
                .load(it)
                .into(findViewById<ImageView>(R.id.iv_content))
        }

        findViewById<ImageView>(R.id.iv_content).setOnClickListener {

            finish()
            // The raw JSON string is forwarded unchanged rather than serialized again from
            // mMessage.
            Intent(this, ClickDataActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(Intent.EXTRA_TEXT, mJson)
                startActivity(this)
            }
        }
    }
}
