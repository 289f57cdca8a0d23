/*
 * Makes the receiver and any given views pulse together. Each view's scaleX and scaleY go from 1
 * to 1.05 in 500 ms and back, forever, in one AnimatorSet that is started but not returned.
 */
package com.zalrotia.common.ext

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

// 呼吸动画 一起 a.breathScaleAnimTogether(b, c)
fun View.breathScaleAnimTogether(vararg views: View) {
	AnimatorSet().apply {
		val viewList = views.toMutableList()
		val viewAnimList = ArrayList<Animator>()

		// The receiver is added after the vararg views, so it pulses with them.
		viewList.add(this@breathScaleAnimTogether)

		viewList.forEach {
			viewAnimList.add(ObjectAnimator.ofFloat(it, "scaleX", 1f, 1.05f).apply {
				duration = 500
				// With reversing, one full breath takes 1000 ms.
				repeatCount = ObjectAnimator.INFINITE
				repeatMode = ObjectAnimator.REVERSE
			})

			viewAnimList.add(ObjectAnimator.ofFloat(it, "scaleY", 1f, 1.05f).apply {
				duration = 500
				repeatCount = ObjectAnimator.INFINITE
				repeatMode = ObjectAnimator.REVERSE
			})
		}

		playTogether(viewAnimList)
	}.start()
}
