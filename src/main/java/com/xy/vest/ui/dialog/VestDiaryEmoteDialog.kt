/*
 * Shows a bottom dialog where the user picks one of five moods and one of five weathers, each an
 * ImageView, and hands the pair to a callback on confirm. newInstance stores the starting strings
 * in the arguments, and initView reads them back, builds the two icon lists and highlights the
 * starting picks. Each icon click stores its fixed string in mSelectedMood or mSelectedWeather and
 * re-highlights its row, so the fields and the highlights stay in step.
 */
package com.xy.vest.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import com.zalrotia.vest.R
import com.zalrotia.vest.databinding.VestDialogDiaryMoodWeatherBinding
import com.cyvozo.base.XThemeBaseViewModel
import com.xy.vest.base.VestBaseDialogFragment
import com.xy.xframework.extensions.setSingleClick

class VestDiaryEmoteDialog : VestBaseDialogFragment<VestDialogDiaryMoodWeatherBinding,XThemeBaseViewModel>(){

    companion object{
        /**
         * Null values are still put under both keys; initView then falls back to "mood1" and
         * "weather1", because Bundle.getString with a default returns the default when the stored
         * value is null.
         */
        fun newInstance(mood:String?, weather:String?): VestDiaryEmoteDialog {
            val bundle = Bundle()
            bundle.putString("moodType", mood)
            bundle.putString("weatherType", weather)
            val fragment = VestDiaryEmoteDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Receives the mood and weather strings on confirm; it can be set directly or through
     * setBtnCallBack, and while it is null confirm only closes the dialog.
     */
    var block : ((String?,String?)->Unit) ?= null
    private var mSelectedMood:String? = null
    private var mSelectedWeather:String? = null
    /**
     * Hold the five icons of each row so the highlight helpers can clear every icon but the chosen
     * one; they must be assigned before changeMoodMode or changeWeatherMode runs, or the lateinit
     * access throws.
     */
    private lateinit var moodList:List<ImageView>
    private lateinit var weatherList:List<ImageView>
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun cancelable(): Boolean = false
    override fun fitsSystemWindows(): Boolean = false
    override fun getLayoutId(): Int = R.layout.vest_dialog_diary_mood_weather

    override fun initView() {
        super.initView()
        mSelectedMood =
            arguments?.getString("moodType","mood1")
        mSelectedWeather = arguments?.getString("weatherType", "weather1")
        moodList = mutableListOf(
            binding.imgMood1,
            binding.imgMood2,
            binding.imgMood3,
            binding.imgMood4,
            binding.imgMood5,
        )
        weatherList = mutableListOf(
            binding.imgWeather1,
            binding.imgWeather2,
            binding.imgWeather3,
            binding.imgWeather4,
            binding.imgWeather5,
        )
        // Runs only after both lists exist; for example, a weather argument of "weather3" leaves
        // imgWeather3 highlighted and the other four transparent.
        changeMoodMode(mSelectedMood)
        changeWeatherMode(mSelectedWeather)
    }
    override fun initListener() {
        binding.cancelButton.setSingleClick{
            dismissAllowingStateLoss()
        }
        binding.imgMood1.setOnClickListener {
            mSelectedMood ="mood1"
            changeMoodMode("mood1")
        }
        binding.imgMood2.setOnClickListener {
            mSelectedMood ="mood2"
            changeMoodMode("mood2")
        }
        binding.imgMood3.setOnClickListener {
            mSelectedMood ="mood3"
            changeMoodMode("mood3")
        }
        binding.imgMood4.setOnClickListener {
            mSelectedMood ="mood4"
            changeMoodMode("mood4")
        }
        binding.imgMood5.setOnClickListener {
            mSelectedMood ="mood5"
            changeMoodMode("mood5")
        }
        binding.imgWeather1.setOnClickListener {
            mSelectedWeather ="weather1"
            changeWeatherMode("weather1")
        }
        binding.imgWeather2.setOnClickListener {
            mSelectedWeather ="weather2"
            changeWeatherMode("weather2")
        }
        binding.imgWeather3.setOnClickListener {
            mSelectedWeather ="weather3"
            changeWeatherMode("weather3")
        }
        binding.imgWeather4.setOnClickListener {
            mSelectedWeather ="weather4"
            changeWeatherMode("weather4")
        }
        binding.imgWeather5.setOnClickListener {
            mSelectedWeather ="weather5"
            changeWeatherMode("weather5")
        }
        // Hands over the current fields, which are still the starting values if no icon was
        // clicked, then closes the dialog.
        binding.confirmButton.setSingleClick {
            block?.invoke(mSelectedMood,mSelectedWeather)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Maps a mood string to its icon; null or any unmatched string highlights imgMood1, and
     * mSelectedMood itself is left unchanged.
     */
    private fun changeMoodMode(mode: String?) {
        when (mode) {
            "mood1" -> changeMoodUIStyle(binding.imgMood1)
            "mood2" -> changeMoodUIStyle(binding.imgMood2)
            "mood3" -> changeMoodUIStyle(binding.imgMood3)
            "mood4" -> changeMoodUIStyle(binding.imgMood4)
            "mood5" -> changeMoodUIStyle(binding.imgMood5)
            else -> changeMoodUIStyle(binding.imgMood1)
        }
    }

    /**
     * View equality here is identity, so exactly the passed icon gets the emote background; null
     * or a view outside moodList clears all five.
     */
    private fun changeMoodUIStyle(view: ImageView?) {
        moodList.forEach {
            if (view == it){
                it.setBackgroundResource(R.drawable.vest_shape_emote_bg)
            }else{
                it.setBackgroundResource(R.color.transparent)
            }
        }
    }

    private fun changeWeatherMode(mode: String?) {
        when (mode) {
            "weather1" -> changeWeatherUIStyle(binding.imgWeather1)
            "weather2" -> changeWeatherUIStyle(binding.imgWeather2)
            "weather3" -> changeWeatherUIStyle(binding.imgWeather3)
            "weather4" -> changeWeatherUIStyle(binding.imgWeather4)
            "weather5" -> changeWeatherUIStyle(binding.imgWeather5)
            else -> changeWeatherUIStyle(binding.imgWeather1)
        }
    }

    private fun changeWeatherUIStyle(view: ImageView?) {
        weatherList.forEach {
            if (view == it){
                it.setBackgroundResource(R.drawable.vest_shape_emote_bg)
            }else{
                it.setBackgroundResource(R.color.transparent)
            }
        }
    }


    /**
     * Returns this so the callback can be chained onto newInstance before the dialog is shown.
     */
    fun setBtnCallBack(block:(String?,String?)->Unit):VestDiaryEmoteDialog{
        this.block = block
        return this
    }
}
