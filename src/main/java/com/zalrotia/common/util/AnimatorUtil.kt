/*
 * Builds and runs Android property animations on views (translation, absolute position, alpha,
 * rotation, scale, keyframe shakes) and adds listener helpers for ViewPropertyAnimator. Most
 * helpers wrap ObjectAnimator.ofFloat with a duration and return it unstarted; the set-building
 * helpers combine those with AnimatorSet.playTogether, so the caller must call start(). A few
 * methods start their animation at once, and playTransViewAnim chains into
 * startSlightZoomAnimation before running its callback. No state is kept between calls; every
 * animator is new and bound only to the view passed in.
 */
package com.zalrotia.common.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.animation.addListener

import com.xy.xframework.extensions.dpToPx

/**
 * Property names are given as strings and looked up on the view at run time, so lint cannot check
 * them at build time.
 */
@SuppressLint("ObjectAnimatorBinding")
object AnimatorUtil {

    /**
     * Every callback has a default, so callers pass only the ones they need by name, and the
     * ViewPropertyAnimator is returned for chaining.
     */
    fun ViewPropertyAnimator.addListener(
        onEnd: (animation: Animator) -> Unit = AnimatorUtilAddListenerClosure,
        onStart: (animation: Animator) -> Unit = AnimatorUtilAddListenerClosure2,
        onCancel: (animation: Animator) -> Unit = AnimatorUtilAddListenerClosure3,
        onRepeat: (animation: Animator) -> Unit = AnimatorUtilAddListenerClosure4
    ): ViewPropertyAnimator {
        // setListener keeps a single listener on a ViewPropertyAnimator, so this replaces any
        // listener set earlier on it, including one from onAnimationStartOrEnd.
        setListener(AnimatorUtilAddListenerClosure5(onStart, onEnd, onCancel, onRepeat))
        return this
    }

    /**
     * 动画开始或结束时回调 block
     */
    fun ViewPropertyAnimator.onAnimationStartOrEnd(block: (Boolean) -> Unit):
            ViewPropertyAnimator {
        // Passes the same block for both arguments and returns this for chaining; like addListener
        // above, it replaces any earlier listener on this ViewPropertyAnimator.
        setListener(AnimatorUtilOnAnimationStartOrEndInlinedAddListenerDefaultClosure(block, block))
        return this
    }

    /**
     * 开始平移和透明度渐变动画
     */
    fun playTransAlphaAnim(
        view: View,
        fromY: Float,
        toY: Float,
        fromAlpha: Float,
        toAlpha: Float,
        duration: Long = 500L,
        doOnEnd: (() -> Unit)? = null
    ): AnimatorSet {
        val accelerateAnim = AnimatorSet()
        // The set has no duration of its own, so each child keeps the duration given here and both
        // run side by side from their start values.
        accelerateAnim.playTogether(
            translationYAnim(view, fromY, toY, duration),
            alphaAnim(view, fromAlpha, toAlpha, duration)
        )
        doOnEnd?.run {
            // AnimatorSet is an Animator, so this is the androidx.core addListener, which adds a
            // listener rather than replacing one; the set is returned unstarted.
            accelerateAnim.addListener(onEnd = {
                this()
            })
        }
        return accelerateAnim
    }

    /**
     * 播放图片移动到某位置动画
     */
    fun playTransViewAnim(
        startView: View,
        startLocation: IntArray,
        endView: View,
        endLocation: IntArray,
        shake: Boolean? = true,
        animTime: Long? = 1000L,
        block: () -> Unit
    ) {
        // startLocation and endLocation are read at indices 0 (x) and 1 (y), so each array needs
        // at least two elements.
        android.util.Log.d("playTransViewAnim", "location1 x=" + startLocation[0]);
        android.util.Log.d("playTransViewAnim", "location1 y=" + startLocation[1]);
        android.util.Log.d("playTransViewAnim", "location2 x=" + endLocation[0]);
        android.util.Log.d("playTransViewAnim", "location2 y=" + endLocation[1]);

        // Both views are shown first so the flying view is visible and endView can run its zoom
        // afterwards.
        startView.visibility = View.VISIBLE;
        endView.visibility = View.VISIBLE;

        // Translation runs from 0 to the location difference, which assumes startView begins
        // untranslated. Example: start (100, 200) and end (300, 50) give translationX 0 to 200 and
        // translationY 0 to -150.
        val animatorX = ObjectAnimator.ofFloat(
            startView, "translationX",
            0f,
            (endLocation[0] - startLocation[0]).toFloat()
        )


        val animatorY = ObjectAnimator.ofFloat(
            startView, "translationY",
            0f,
            (endLocation[1] - startLocation[1] ).toFloat()
        )

        // The current scale is captured so the shrink is relative: a view at scale 0.9 ends at
        // 0.3.
        val scaleX: Float = startView.scaleX
        val scaleY: Float = startView.scaleY

        val animatorAlpha = ObjectAnimator.ofFloat(startView, "alpha", 1f, 0.5f)
        val animatorScaleX = ObjectAnimator.ofFloat(startView, "scaleX", scaleX, scaleX / 3)
        val animatorScaleY = ObjectAnimator.ofFloat(startView, "scaleY", scaleY, scaleY / 3)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY,  animatorAlpha, animatorScaleX, animatorScaleY)
        // A null animTime falls back to 1000 ms.
        animatorSet.duration = animTime ?: 1000L
        animatorSet.interpolator = AccelerateInterpolator()

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Android also calls onAnimationEnd after a cancel, so block still runs when the set
            // is cancelled.
            override fun onAnimationEnd(animation: Animator) {
                startView.visibility = View.GONE
                // Only shake == true plays the zoom on endView before block; false and null both
                // call block at once.
                if (shake == true) startSlightZoomAnimation(endView, block) else block()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animatorSet.start()
    }

    /**
     * 开始缩放动画
     */
    fun scaleAnim(
        view: View,
        from: Float,
        to: Float,
        duration: Long = 1000L,
        doOnEnd: (() -> Unit)? = null
    ): AnimatorSet {
        val accelerateAnim = AnimatorSet()
        accelerateAnim.playTogether(
            scaleXAnim(view, from, to, duration),
            scaleYAnim(view, from, to, duration)
        )
        // The androidx.core addListener adds doOnEnd as an end listener; the set is returned
        // unstarted.
        doOnEnd?.run {
            accelerateAnim.addListener(onEnd = {
                this()
            })
        }
        return accelerateAnim
    }

    /**
     * Returns an unstarted animator so callers can start it or add it to a set.
     */
    fun alphaAnim(view: View, from: Float, to: Float, duration: Long): Animator =
        ObjectAnimator.ofFloat(view, "alpha", from, to).apply {
            setDuration(duration)
        }

    @SuppressLint("WrongConstant")
    fun floatAnim(view: View?, delay: Long) {
        // The parameter named delay is used as the duration of each half-cycle; REVERSE makes the
        // view bob between -4.5 dp and +4.5 dp (converted by dpToPx) without stopping. The
        // animator starts at once and no reference to it is returned.
        ObjectAnimator.ofFloat(view, "translationY", (-4.5f).dpToPx(), 4.5f.dpToPx())
            .apply {
                setDuration(delay)
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
            .also {
                it.start()
            }
    }

    /**
     * "X" is the view's absolute position (left plus translationX), unlike translationX, which is
     * an offset.
     */
    fun locationXAnim(view: View, from: Float, to: Float, duration: Long): Animator =
        ObjectAnimator.ofFloat(view, "X", from, to).apply {
            setDuration(duration)
        }

    fun locationYAnim(view: View, from: Float, to: Float, duration: Long): Animator =
        ObjectAnimator.ofFloat(view, "Y", from, to).apply {
            setDuration(duration)
        }

    fun rotationAnimLoopForever(
        view: View,
        from: Float,
        to: Float,
        duration: Long
    ): Animator {
        // Going from, to, then back to from makes each cycle end where it began, so RESTART loops
        // with no visible jump; each leg takes half the duration.
        return ObjectAnimator.ofFloat(view, "rotation", *floatArrayOf(from, to, from))
            .apply {
                setDuration(duration)
                setInterpolator(LinearInterpolator())
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }

    }

    fun rotationAnimForever(
        view: View,
        from: Float,
        to: Float,
        duration: Long
    ): Animator {
        // With RESTART the value jumps from to back to from on each repeat, which is seamless only
        // when the span is a full turn, such as 0 to 360.
        return ObjectAnimator.ofFloat(view, "rotation", *floatArrayOf(from, to))
            .apply {
                setDuration(duration)
                setInterpolator(LinearInterpolator())
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }

    }

    fun rotationAnim(
        view: View,
        from: Float,
        to: Float,
        duration: Long
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "rotation", *floatArrayOf(from, to))
            .apply {
                setDuration(duration)
            }

    }

    fun rotationXAnim(view: View, from: Float, to: Float, duration: Long): Animator =
        ObjectAnimator.ofFloat(view, "rotationX", from, to).apply {
            setDuration(duration)
        }

    fun rotationYAnim(view: View, from: Float, to: Float, duration: Long): Animator =
        ObjectAnimator.ofFloat(view, "rotationY", from, to).apply {
            setDuration(duration)
        }

    /**
     * This overload has three Float values, so a call with three Floats after the view picks it,
     * while one with two Floats picks the from/to scaleAnim above. Each axis goes start to center
     * in the first half of the duration and center to end in the second.
     */
    fun scaleAnim(
        view: View,
        start: Float,
        center: Float,
        end: Float,
        duration: Long = 1000
    ): AnimatorSet {
        val animatorSet = AnimatorSet()
        val objectAnimatorX: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "scaleX", start, center, end).apply {
                setDuration(duration)
            }

        val objectAnimatorY: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "scaleY", start, center, end).apply {
                setDuration(duration)
            }
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY)
        return animatorSet
    }

    /**
     * Both children repeat forever, so the returned set never ends and its end listeners never
     * fire; it is returned unstarted.
     */
    fun scaleAnimForever(
        view: View,
        start: Float,
        center: Float,
        end: Float,
        duration: Long
    ): AnimatorSet {
        val animatorSet = AnimatorSet()
        val objectAnimatorX: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "scaleX", start, center, end).apply {
                setDuration(duration)
                setInterpolator(LinearInterpolator())
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }

        val objectAnimatorY: ObjectAnimator =
            ObjectAnimator.ofFloat(view, "scaleY", start, center, end).apply {
                setDuration(duration)
                setInterpolator(LinearInterpolator())
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY)
        return animatorSet
    }

    /**
     * Starts at once: a 500 ms pulse up to 1.1 and back to 1.0 on both axes.
     */
    fun scaleShakeAnimation(view: View) {
        val animatorX = ObjectAnimator.ofFloat(
            view,
            "scaleX",
            1.0f,
            1.1f,
            1.0f
        )
        val animatorY = ObjectAnimator.ofFloat(
            view,
            "scaleY",
            1.0f,
            1.1f,
            1.0f
        )

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY)
        animatorSet.duration = 500
        animatorSet.start()

    }

    fun scaleXAnim(view: View, from: Float, to: Float, duration: Long): Animator =
        ObjectAnimator.ofFloat(view, "scaleX", from, to)
            .apply {
                setDuration(duration)
            }

    fun scaleYAnim(view: View, from: Float, to: Float, duration: Long): Animator =
        ObjectAnimator.ofFloat(view, "scaleY", from, to)
            .apply {
                setDuration(duration)
            }

    fun startShakeByPropertyAnim(
        view: View?,
        scaleSmall: Float,
        scaleLarge: Float,
        shakeDegrees: Float,
        duration: Long,
        isInfinite: Boolean
    ) {
        // A null view leaves the method without doing anything.
        view ?: return
        // Keyframe fractions share one timeline: the scale drops to scaleSmall at 25%, rises to
        // scaleLarge at 50%, holds until 75%, and returns to 1 at the end. With duration 1000 ms
        // that is 250, 500, 750 and 1000 ms.
        val pvhScaleX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.25f, scaleSmall),
            Keyframe.ofFloat(.5f, scaleLarge),
            Keyframe.ofFloat(.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1f)
        )
        val pvhScaleY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(.25f, scaleSmall),
            Keyframe.ofFloat(.5f, scaleLarge),
            Keyframe.ofFloat(.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1f)
        )
        // Rotation swings between -shakeDegrees and +shakeDegrees every 10% of the duration (100
        // ms when duration is 1000 ms) and ends at 0.
        val pvhRotation = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(.1f, -shakeDegrees),
            Keyframe.ofFloat(.2f, shakeDegrees),
            Keyframe.ofFloat(.3f, -shakeDegrees),
            Keyframe.ofFloat(.4f, shakeDegrees),
            Keyframe.ofFloat(.5f, -shakeDegrees),
            Keyframe.ofFloat(.6f, shakeDegrees),
            Keyframe.ofFloat(.7f, -shakeDegrees),
            Keyframe.ofFloat(.8f, shakeDegrees),
            Keyframe.ofFloat(.9f, -shakeDegrees),
            Keyframe.ofFloat(1f, 0f)
        )
        ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY, pvhRotation).let {
            it.duration = duration
            // The default repeat mode is RESTART; since all three properties end where they start
            // (scale 1, rotation 0), each repeat follows on without a jump.
            if (isInfinite) {
                it.repeatCount = ObjectAnimator.INFINITE
            }
            it.start()
        }
    }

    fun startSlightZoomAnimation(view: View, block: () -> Unit) {
        // Five values give four 125 ms steps over 500 ms, so the view pulses to 1.2 twice.
        val animatorX = ObjectAnimator.ofFloat(
            view,
            "scaleX",
            1.0f, 1.2f, 1.0f, 1.2f, 1.0f
        )
        val animatorY = ObjectAnimator.ofFloat(
            view,
            "scaleY",
            1.0f, 1.2f, 1.0f, 1.2f, 1.0f
        )

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY)
        animatorSet.duration = 500
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Runs the caller's block once the zoom ends; playTransViewAnim relies on this to run
            // its callback after the shake.
            override fun onAnimationEnd(animation: Animator) {
                block()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
    }

    /**
     * translationX is an offset from the view's layout position, so from 0 means its laid-out
     * place.
     */
    fun translationXAnim(view: View, from: Float, to: Float, duration: Long): Animator =
        ObjectAnimator.ofFloat(view, "translationX", from, to).apply {
            setDuration(duration)
        }

    fun translationYAnim(view: View, from: Float, to: Float, duration: Long): Animator =
        ObjectAnimator.ofFloat(view, "translationY", from, to).apply {
            setDuration(duration)
        }

}
