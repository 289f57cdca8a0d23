/*
 * Extensions that fill a TextView with rotating, counting or rich link text. carouselText keeps
 * its repeating job in the view's tag so that a later call can cancel it. Each rotation step
 * slides the current line up and out, then slides the next line in. startNumberDanceAnimation
 * counts the shown text toward a target value. The String form of setStringLink parses JSON into a
 * StringLink and passes it to the StringLink form. That form builds the styled and clickable
 * spans.
 */
package com.zalrotia.common.ext

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.zalrotia.common.bean.LinkInfo
import com.zalrotia.common.bean.StringLink
import com.zalrotia.common.manager.RouterManager
import com.zalrotia.common.util.AnimatorUtil
import com.zalrotia.common.util.TimeUtil
import com.cyvozo.util.ColorUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

//  2. 跑马灯 TextView.carouselText(delayTime, list, callback)
//  3. 获取 StringLink 实体
//  4. 文本滚动 TextView.startNumberDanceAnimation(start, end, duration)

// 设置 没间隔一段时间轮播一帧文本动画
fun TextView.carouselText(
	scope: CoroutineScope,
	delayTime: Long,
	list: List<String>?,
	onChange: ((Int) -> Unit)? = null
) {
	// A job left in the tag by an earlier call is cancelled first, so two rotation loops never run
	// on one view.
	val tagJob = tag as? Job
	tagJob?.cancel()
	list?.isNotEmpty().isTrue{
		text = list!![0]
		visibility = View.VISIBLE
		(list.size != 1).isTrue{
			var curTimes = 1;

			// Half the current height is the slide distance. It is 0 if the view has not been laid
			// out yet.
			val kH = height * 1f / 2
			// 每隔 delayTime 循环轮播一次文本
			tag = TimeUtil.interval(delayTime + 600, {
				// The period adds 600 ms to delayTime, which covers the two 300 ms animations
				// (out, then in).
				AnimatorUtil.playTransAlphaAnim(
					this, 0f, -kH, 1f, 0f, 300,
					doOnEnd = {
						if (list.isNullOrEmpty() || curTimes > list.size-1){
							(tag as? Job).yes { this.cancel() }
							// This restores the resting position and opacity after the fade-out
							// left the view invisible.
							this.alpha = 1f
							this.translationY = 0f
						}else {
							text = list[curTimes]
							onChange?.invoke(curTimes)

							// Index 0 is shown before the loop starts, so counting begins at 1.
							// For a list of 3 the order is 1, 2, then wrap to 0.
							curTimes += 1;
							if (curTimes == list.size) {
								curTimes = 0
							}

							AnimatorUtil.playTransAlphaAnim(
								this, kH, 0f, 0f, 1f, 300
							).start()
						}
					}
				).start()
			}, scope)
		}
	}
}

// 文字滚动动画
fun TextView.startNumberDanceAnimation(start: Float, end: Float, duration: Long? = 200L){
	// A target of 0 leaves the text untouched.
	if (end == 0f) return

	// The count starts from the number already shown when it parses to non-zero. For example, text
	// "12.5" with end 20 runs 12.5→20, and start is ignored.
	val originStart = text.toString().toFloatOrZero().run {
		if (this == 0f) start else this
	}

	if (originStart == end) return

	ValueAnimator.ofFloat(originStart, end).setDuration(duration ?: 200L).apply {
		interpolator = AccelerateInterpolator()
		addUpdateListener {
			// animatedValue is a Float here and is formatted on every frame.
			text = ((it.animatedValue) ?: 0).toString().coinFormat()
		}
	}.start()
}

// 文字滚动动画
fun TextView.startNumberDanceAnimation(start: Int, end: Int, duration: Long? = 200L) {
	// Unlike the Float overload, this one never skips and ignores the current text.
	ValueAnimator.ofInt(start, end).setDuration(duration ?: 200L).apply {
		interpolator = AccelerateInterpolator()
		addUpdateListener {
			text = ((it.animatedValue) ?: 0).toString()
		}
	}.start()
}

// 非 JSON 文本直接显示，JSON 文本解析为 StringLink 后设置
fun TextView.setStringLink(linkJson: String?, preSpanStr: SpannableStringBuilder? = null, appendSpanStr: SpannableStringBuilder? = null, callback: ((String) -> Unit)? = null) {
	if (linkJson.isNullOrEmpty()) {
		text = ""
	}else {
		// Only text that starts with "{" after trimming is treated as JSON.
		if (linkJson.trim().startsWith("{")){
			try {
				JSON.parseObject(linkJson, StringLink::class.java)?.let {
					setStringLink(it, preSpanStr, appendSpanStr, callback)
					// On a successful parse the StringLink overload has set the text, so nothing
					// below runs.
					return
				}
			}catch (e: Exception) {
				e.printStackTrace()
			}
		} else {
			// Plain text is shown as given, without newline conversion or the extra spans.
			text = linkJson
			return
		}

		// This is reached only when parsing failed or returned null: the raw text is shown with
		// literal "\n" turned into line breaks, and preSpanStr is not used.
		val insertString = SpannableStringBuilder(linkJson.replace("\\n", "\n"))

		appendSpanStr.notBlank {
			insertString.append(appendSpanStr)
		}

		text = insertString
	}
}

/**
 * 设置Link内容
 * 兼容 富文本 有链接｜无链接两种情况 用来展示 appContentLinkResVoList 中的内容
 * @param stringLink STringLink 实体类链接
 * @param preSpanStr 开头补充字符串
 * @param appendSpanStr 结尾尾随字符串
 * @param callback 点击事件回调
 */
fun TextView.setStringLink(
	stringLink: StringLink,
	preSpanStr: SpannableStringBuilder? = null,
	appendSpanStr: SpannableStringBuilder? = null,
	callback: ((String) -> Unit)? = null
) {
	try {
		var linkString = stringLink.text?.replace("\\n", "\n")

		// Each placeholder tag becomes its content. For example, "Read {a}" with tag "{a}" and
		// content "terms" gives "Read terms".
		stringLink.appContentLinkResVoList?.forEach { linkInfo ->
			if (linkInfo.tag != null && linkInfo.content != null) {
				linkString = linkString?.replace(linkInfo.tag!!, linkInfo.content!!)
			}
		}
		val insertString = SpannableStringBuilder(linkString)

		linkString.notNull { linkStr ->
			stringLink.appContentLinkResVoList.notNull {
				it.forEach { linkInfo: LinkInfo ->
					linkInfo.content.notNull { it ->
						val startIndex = linkStr.indexOf(it)
						if (startIndex != -1) {
							val endIndex = startIndex + it.length
							linkInfo.color.notNullOrEmpty {
								insertString.setSpan(
									ForegroundColorSpan(ColorUtil.parseColor(linkInfo.color)),
									startIndex,
									endIndex,
									Spanned.SPAN_EXCLUSIVE_INCLUSIVE
								)
							}
							if (linkInfo.size != null && linkInfo.size!! > 0) {
								// The size is read in dp because the second argument is true.
								insertString.setSpan(
									AbsoluteSizeSpan(linkInfo.size!!, true),
									startIndex,
									endIndex,
									Spanned.SPAN_EXCLUSIVE_INCLUSIVE
								)
							}
							linkInfo.link.notNullOrEmpty {
								// The span is added only for non-empty links. A tap routes the
								// link, then reports the content to the callback.
								insertString.setSpan(object :ClickableSpan() {
									override fun onClick(widget: View) {
										linkInfo.link.yes {
											RouterManager.routerPare(this)
											callback?.invoke(linkInfo.content ?: "")
										}
									}

									override fun updateDrawState(ds: TextPaint) {
										// Link text keeps its colour without an underline.
										ds.isUnderlineText = false
									}
								}, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
							}
						}
					}
				}
			}
		}

		var spannedString: SpannableStringBuilder = insertString
		if (preSpanStr != null) {
			// append changes the passed builder in place, so reusing one builder across calls
			// makes it grow.
			spannedString = preSpanStr.append(spannedString)
		}
		if (appendSpanStr != null) {
			spannedString = spannedString.append(appendSpanStr)
		}

		// ClickableSpan receives taps only under LinkMovementMethod.
		movementMethod = LinkMovementMethod.getInstance()
		text = spannedString
		// This hides the press highlight on tapped links.
		highlightColor = Color.TRANSPARENT
	}catch (e: Exception) {
		// Any failure is printed and the previous text stays.
		e.printStackTrace()
	}
}
