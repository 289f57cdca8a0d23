/*
 * Builds and plays property animations on Android views; no state is kept between calls, and each
 * animator acts only on the views passed in. Most methods wrap ObjectAnimator for one view
 * property and return it unstarted, with its duration set, so the caller starts it or combines
 * several, as playTransAlphaAnim and both scaleAnim overloads do through AnimatorSet.playTogether.
 * playTransViewAnim, startSlightZoomAnimation, floatAnim, scaleShakeAnimation and
 * startShakeByPropertyAnim start their animations themselves. playTransViewAnim chains into
 * startSlightZoomAnimation when it ends and then runs the caller's block. Two ViewPropertyAnimator
 * extensions set a listener and return the same animator for chaining.
 */
package com.cyvozo.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.xy.xframework.extensions.dpToPx

object AnimatorUtil {
    //区域淡入效果
    fun playTransAlphaAnim(
        view: View,
        fromY: Float,
        toY: Float,
        fromAlpha: Float,
        toAlpha: Float,
        duration: Long = 500
    ): AnimatorSet {
        // The set gets no duration of its own, so each child keeps the passed duration, and the
        // set is returned unstarted. For example, fromY 50, toY 0 and alpha 0 to 1 slide the view
        // up 50 px while fading it in over 500 ms.
        return AnimatorSet().apply {
            playTogether(
                translationYAnim(
                    view,
                    fromY,
                    toY,
                    duration
                ),
                alphaAnim(
                    view,
                    fromAlpha,
                    toAlpha,
                    duration
                )
            )
        }
    }

    //动画效果播放
    fun playTransViewAnim(
        startView: View,
        startLocation: IntArray,
        endView: View,
        endLocation: IntArray,
        shake: Boolean? = true,
        animTime: Long? = 1000,
        block: () -> Unit
    ) {
        // Both location arrays must hold at least two entries, x at index 0 and y at index 1;
        // shorter arrays throw before any animation starts.
        Log.d("playTransViewAnim", "location1 x=" + startLocation[0])
        Log.d("playTransViewAnim", "location1 y=" + startLocation[1])
        Log.d("playTransViewAnim", "location2 x=" + endLocation[0])
        Log.d("playTransViewAnim", "location2 y=" + endLocation[1])
        // 显示图片动画
        startView.visibility = View.VISIBLE
        // endView is shown before the flight starts, so the target is already visible while
        // startView travels toward it.
        endView.visibility = View.VISIBLE

        // Translation always starts from 0, so any earlier translation is dropped. For example,
        // start (100, 200) and end (400, 50) move startView by +300 px in x and -150 px in y.
        val xAnimator = ObjectAnimator.ofFloat(
            startView, "translationX", 0f, (endLocation[0] - startLocation[0]).toFloat()
        )
        val yAnimator = ObjectAnimator.ofFloat(
            startView, "translationY", 0f, (endLocation[1] - startLocation[1]).toFloat()
        )

        // The current scale is read first so the shrink is relative to it; a scale of 0.9 ends at
        // 0.3.
        val currentScaleX = startView.scaleX
        val currentScaleY = startView.scaleY

        // Alpha always starts at 1, whatever the view's alpha was, and ends half transparent.
        val alphaAnimator: Animator = ObjectAnimator.ofFloat(startView, "alpha", 1f, 0.5f)
        val scaleXAnimator: Animator =
            ObjectAnimator.ofFloat(startView, "scaleX", currentScaleX, currentScaleX / 3f)
        val scaleYAnimator: Animator =
            ObjectAnimator.ofFloat(startView, "scaleY", currentScaleY, currentScaleY / 3f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            xAnimator, yAnimator, alphaAnimator, scaleXAnimator, scaleYAnimator
        )
        // A null animTime falls back to 1000 ms. The set's duration overrides the durations of all
        // five child animators.
        animatorSet.duration = animTime ?: 1000
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // AnimatorSet also calls onAnimationEnd after a cancel, so startView is hidden and the
            // follow-up runs in that case too.
            override fun onAnimationEnd(animation: Animator) {
                startView.visibility = View.GONE
                // A null or false shake skips the zoom and runs block at once.
                if (shake == true) {
                    startSlightZoomAnimation(endView, block)
                } else {
                    block.invoke()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
    }

    //轻微抖动缩放
    fun startSlightZoomAnimation(view: View, block: () -> Unit) {
        // 创建放大动画
        val scaleUpX: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f, 1.0f, 1.2f, 1.0f)
        // The five values are spaced evenly over 500 ms, 125 ms per segment, giving two pulses up
        // to 1.2. They always start from 1.0, whatever the current scale.
        val scaleUpY: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.2f, 1.0f, 1.2f, 1.0f)

        // 创建复合动画
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleUpX, scaleUpY)
        animatorSet.duration = 500 // 动画持续时间
        // 动画结束后执行回调
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            // block runs only after both pulses finish, or after a cancel, because the set reports
            // end then as well.
            override fun onAnimationEnd(animator: Animator) {
                block.invoke()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        // 启动动画
        animatorSet.start()
    }
    //透明度改变
    fun alphaAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        // Returned unstarted; the caller either starts it or adds it to a set.
        return ObjectAnimator.ofFloat(view, "alpha", from, to).apply {
            setDuration(duration)
        }
    }

    /**
     * The repeat constants below come from Animation rather than ValueAnimator; they hold the same
     * values, and the lint check that flags that mix is suppressed here.
     */
    @SuppressLint("WrongConstant")
    fun floatAnim(view: View?, delay: Long) {
        ObjectAnimator.ofFloat(
            view,
            "translationY",
            (-4.5f).dpToPx(),
            (4.5f).dpToPx()
        ).apply {
            // delay is used as the time of one sweep, so with REVERSE a full up-and-down bob takes
            // twice delay. The animator is started but not returned, so it keeps repeating with no
            // handle given to the caller.
            duration = delay
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }.start()
    }

    //X轴位移
    fun locationXAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        // "X" resolves to setX, which places the view at an absolute x inside its parent by
        // adjusting translationX against its left edge.
        return ObjectAnimator.ofFloat(view, "X", from, to).apply {
            setDuration(duration)
        }
    }

    //Y轴位移
    fun locationYAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "Y", from, to).apply {
            setDuration(duration)
        }
    }

    //单轴旋转效果(中心点旋转)
    fun rotationAnim(view: View, from: Float, to: Float, duration: Long): ObjectAnimator {
        // Rotation turns the view around its pivot, which is the view's centre unless a pivot was
        // set.
        return ObjectAnimator.ofFloat(view, "rotation", from, to).apply {
            setDuration(duration)
        }
    }

    //无限旋转
    fun rotationAnimForever(view: View, from: Float, to: Float, duration: Long): Animator {
        // With a linear interpolator and RESTART, a range of 0 to 360 loops with no visible jump,
        // because 360 and 0 look the same. Other ranges snap back to from at each repeat.
        return ObjectAnimator.ofFloat(view, "rotation", from, to).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE // 无限循环
            repeatMode = Animation.RESTART  // 循环模式，RESTART 表示每次重新开始，而不是继续之前的状态。如果想要继续之前的状态，可以设置为 REVERSE
        }
    }

    //无限旋转并且回正
    fun rotationAnimLoopForever(view: View, from: Float, to: Float, duration: Long): Animator {
        // The three values make each cycle go from, to, from, each half taking duration/2. For
        // example, -15 and 15 over 1000 ms swing to 15 in 500 ms and back in 500 ms.
        return ObjectAnimator.ofFloat(view, "rotation", from, to, from).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE // 无限循环
            repeatMode = Animation.RESTART  // 循环模式，RESTART 表示每次重新开始，而不是继续之前的状态。如果想要继续之前的状态，可以设置为 REVERSE
        }
    }

    //3D绕X轴旋转
    fun rotationXAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "rotationX", from, to).apply {
            setDuration(duration)
        }
    }

    //3D绕Y轴旋转
    fun rotationYAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "rotationY", from, to).apply {
            setDuration(duration)
        }
    }

    //两轴缩放 从from to
    fun scaleAnim(
        view: View,
        from: Float,
        to: Float,
        duration: Long = 1000,
        doOnEnd: (() -> Unit)? = null,
    ): AnimatorSet {
        return AnimatorSet().apply {
            playTogether(
                scaleXAnim(view, from, to, duration),
                scaleYAnim(view, from, to, duration)
            )

            // The listener is attached only when doOnEnd is given. It also fires after a cancel,
            // since AnimatorSet reports end then.
            doOnEnd?.let {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        doOnEnd()
                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationRepeat(animator: Animator) {

                    }

                })
            }
        }
    }

    //双轴缩放效果，从start 缩放到 center 缩放到 end
    fun scaleAnim(
        view: View,
        start: Float,
        center: Float,
        end: Float,
        duration: Long = 1000,
    ): AnimatorSet {
        // This overload is picked when the fourth argument is a Float. Its three values are spaced
        // evenly, so 1, 1.2, 1 over 1000 ms peaks at 500 ms.
        val scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", start, center, end).apply {
            this.duration = duration
        }
        val scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", start, center, end).apply {
            this.duration = duration
        }
        return AnimatorSet().apply {
            playTogether(
                scaleXAnim,
                scaleYAnim
            )
        }
    }

    //水平方向缩放
    fun scaleXAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "scaleX", from, to).apply {
            setDuration(duration)
        }
    }

    //垂直方向缩放
    fun scaleYAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "scaleY", from, to).apply {
            setDuration(duration)
        }
    }

    //双轴缩放效果无限重复
    fun scaleAnimForever(
        view: View,
        start: Float,
        center: Float,
        end: Float,
        duration: Long
    ): AnimatorSet {
        // Each RESTART jumps from end back to start, so the loop is seamless only when start
        // equals end. Both animators share one duration, which keeps them in step as they repeat.
        val scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", start, center, end).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE // 无限循环
            repeatMode = Animation.RESTART  // 循环模式，RESTART 表示每次重新开始，而不是继续之前的状态。如果想要继续之前的状态，可以设置为 REVERSE
        }
        val scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", start, center, end).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE // 无限循环
            repeatMode = Animation.RESTART  // 循环模式，RESTART 表示每次重新开始，而不是继续之前的状态。如果想要继续之前的状态，可以设置为 REVERSE
        }
        return AnimatorSet().apply {
            playTogether(
                scaleXAnim,
                scaleYAnim
            )
        }
    }

    /**
     * The animation is started and nothing is returned, so the caller cannot cancel it or wait for
     * its end.
     */
    fun scaleShakeAnimation(view: View) {
        // 创建动画对象
        val scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f, 1.0f)
        val scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f, 1.0f)

        // 组合动画
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleUpX, scaleUpY)
        // The set's duration applies to both children, so the scale rises to 1.1 in 250 ms and
        // returns in 250 ms.
        animatorSet.duration = 500 // 动画总时长为0.5秒

        // 启动动画
        animatorSet.start()
    }

    // 移动动画效果
    fun translationXAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "translationX", from, to).apply {
            setDuration(duration)
        }
    }

    // 垂直移动
    fun translationYAnim(view: View, from: Float, to: Float, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, "translationY", from, to).apply {
            setDuration(duration)
        }
    }


    /**
     * 动画缩放属性组装工厂
     * PropertyValuesHolder.ofKeyframe 方法用于创建包含多个关键帧的属性值持有者。
     * Keyframe.ofFloat 方法用于创建关键帧对象，其中第一个参数表示动画的进度（0 到 1 之间的值），
     * 第二个参数表示该进度下的值
     * ofPropertyValuesHolder 支持多对 PropertyValuesHolder
     * @param view View?
     * @param scaleSmall Float 起始或结束
     * @param scaleLarge Float 峰值
     * @param isInfinite Boolean
     */
    fun startShakeByPropertyAnim(
        view: View?,
        scaleSmall: Float,
        scaleLarge: Float,
        shakeDegrees: Float,
        duration: Long,
        isInfinite: Boolean
    ) {
        // A null view returns without building anything.
        view ?: return

        // With duration 1000, scale starts at 1, reaches scaleSmall at 250 ms and scaleLarge at
        // 500 ms. It holds scaleLarge until 750 ms and returns to 1 at 1000 ms.
        val pvhScaleX = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, scaleSmall),
            Keyframe.ofFloat(0.5f, scaleLarge),
            Keyframe.ofFloat(0.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1f),
        )
        val pvhScaleY = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0f, 1f),
            Keyframe.ofFloat(0.25f, scaleSmall),
            Keyframe.ofFloat(0.5f, scaleLarge),
            Keyframe.ofFloat(0.75f, scaleLarge),
            Keyframe.ofFloat(1f, 1f),
        )
        // Rotation alternates between -shakeDegrees and +shakeDegrees at every tenth of the
        // duration, nine swings in all, and starts and ends at 0.
        val pvhShake = PropertyValuesHolder.ofKeyframe(
            View.ROTATION,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.1f, -shakeDegrees),
            Keyframe.ofFloat(0.2f, shakeDegrees),
            Keyframe.ofFloat(0.3f, -shakeDegrees),
            Keyframe.ofFloat(0.4f, shakeDegrees),
            Keyframe.ofFloat(0.5f, -shakeDegrees),
            Keyframe.ofFloat(0.6f, shakeDegrees),
            Keyframe.ofFloat(0.7f, -shakeDegrees),
            Keyframe.ofFloat(0.8f, shakeDegrees),
            Keyframe.ofFloat(0.9f, -shakeDegrees),
            Keyframe.ofFloat(1f, 0f),
        )

        // All three holders run on one animator, so scale and rotation share a single timeline and
        // a single repeat.
        val shakeAnim = ObjectAnimator.ofPropertyValuesHolder(
            view,
            pvhScaleX,
            pvhScaleY,
            pvhShake,
        ).apply {
            this.duration = duration
            // Only the repeat count is set, so the repeat mode stays RESTART. Because scale ends
            // at 1 and rotation at 0, each new cycle starts where the last one ended.
            if (isInfinite) {
                repeatCount = ObjectAnimator.INFINITE
            }
        }

        shakeAnim.start()
    }


    /*
     * 属性动画
     */
    fun ViewPropertyAnimator.addListener(
        onEnd: (Animator) -> Unit = {},
        onStart: (Animator) -> Unit = {},
        onCancel: (Animator) -> Unit = {},
        onRepeat: (Animator) -> Unit = {},
    ): ViewPropertyAnimator {
        // The four callbacks are handed over in the order onStart, onEnd, onCancel, onRepeat.
        // ViewPropertyAnimator keeps one listener, so this replaces any listener set before.
        this.setListener(AnimatorUtilAddListenerClosure5(onStart, onEnd, onCancel, onRepeat))
        return this
    }

    /**
     * The same block is passed for both constructor arguments. Like addListener, it replaces any
     * earlier listener and returns this for chaining.
     */
    fun ViewPropertyAnimator.onAnimationStartOrEnd(block: (Boolean) -> Unit): ViewPropertyAnimator {
        this.setListener(
            AnimatorUtilOnAnimationStartOrEndInlinedAddListenerDefaultClosure(block, block)
        )
        return this
    }

}
