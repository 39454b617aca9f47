/*
 * An edit text that shows one icon at the right edge and reacts to taps on it by clearing the
 * text, switching password text between plain and masked, or both, then telling an optional
 * listener. The icon comes from, in order of precedence, the password state, the XML right
 * drawable, or a default delete icon, and it is shown or hidden through setClearIconVisible as
 * focus and text change. The attribute-set constructors read the XML flags first and then call
 * init, because init depends on those flags. showError saves the text colour, shakes the view and
 * turns the text red, and the next focused edit restores the saved colour.
 */
package com.core.lib.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

import androidx.annotation.CallSuper
import androidx.appcompat.widget.AppCompatEditText

import com.dravitro.lib_common.R

open class CommonEditText : AppCompatEditText, View.OnFocusChangeListener, TextWatcher {
    /**
     * Text colour saved by showError; 0 means nothing is saved, so onTextChanged leaves the colour
     * alone.
     */
    var color = 0
    var hasFocus = false
    var isPasswordVisible = false
    var mRightIconDrawable: Drawable? = null

    //是否需要分段显示手机号
    var needDividePhone = false
    private var onRightIconClick: OnRightIconClickListener? = null

    //默认删除
    var isDelete = true
    /**
     * In password mode, true shows the text in plain form and false masks it; rightIconClick flips
     * it.
     */
    var isVisible = true

    val defaultDivideSymbol = "-"
    var mDivide: String = defaultDivideSymbol

    //手机号进过格式化后的分隔符数组上下标
    val groupCoords = arrayListOf<Int>()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributeSet(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributeSet(attrs)
        init()
    }

    // CycleInterpolator(mCounts)动画播放变化math.sin(2*mCycles*Math.PI*input);
    private fun shakeAnimation(CounTimes: Int): Animation {
        val translateAnimation: Animation = TranslateAnimation(0f, 10f, 0f, 0f)
        translateAnimation.interpolator = CycleInterpolator(CounTimes.toFloat())
        translateAnimation.duration = 1000
        return translateAnimation
    }

    open fun init() {
        if (isInEditMode) {
            return
        }
        if (needDividePhone) {
            initPhoneGroupCoord()
        }
        setPasswordState()
        if (mRightIconDrawable == null && isPasswordVisible) {
            mRightIconDrawable = resources.getDrawable(R.drawable.af_bb)
        }
        if (mRightIconDrawable == null) {
            // Keeps the XML right drawable here before setClearIconVisible(false) removes it from
            // the view, so it can be shown again later.
            mRightIconDrawable = compoundDrawables[2]
        }
        if (mRightIconDrawable == null && isDelete) {
            mRightIconDrawable = resources.getDrawable(R.drawable.ad_bb)
            mRightIconDrawable!!.setBounds(
                0,
                0,
                mRightIconDrawable!!.intrinsicWidth,
                mRightIconDrawable!!.intrinsicHeight
            )
        }
        // setCompoundDrawables draws with the drawable's existing bounds, so every icon needs
        // bounds set or it would have zero size.
        mRightIconDrawable?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        setClearIconVisible(false)
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

    open fun initAttributeSet(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonEditText)
        mRightIconDrawable = array.getDrawable(R.styleable.CommonEditText_ce_right_icon)
        isDelete = array.getBoolean(R.styleable.CommonEditText_ce_right_isDelete, true)
        isPasswordVisible =
            array.getBoolean(R.styleable.CommonEditText_ce_right_isPasswordVisible, false)
        needDividePhone =
            array.getBoolean(R.styleable.CommonEditText_ce_right_needDividePhone, false)
        // In password mode the icon only toggles masking and never clears the text.
        if (isPasswordVisible) {
            isDelete = false
        }
        array.recycle()
    }

    open fun initPhoneGroupCoord() {
        groupCoords.add(3)
        groupCoords.add(8) //常规手机号只存在两组分隔符
    }

    @CallSuper
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        //获取焦点时判断搜索框是否存在数据
        if (hasFocus && text != null) {
            setClearIconVisible(text!!.length > 0)
        } else {
            setClearIconVisible(false)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (hasFocus) {
            // Restores the colour saved by showError. Because color is not reset, every later
            // focused edit sets it again.
            if (color != 0) {
                setTextColor(color)
            }
            setClearIconVisible(s.length > 0)
        }
    }

    /**
     * 判断是否点中清除按钮
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (compoundDrawables[2] != null) {
                // The right drawable sits between the content area and the right padding. With
                // width 300, paddingRight 10 and totalPaddingRight 60, a release with x between
                // 240 and 290 counts as a tap on the icon.
                val isInnerWidth =
                    event.x > width - totalPaddingRight && event.x < width - paddingRight
                if (isInnerWidth) {
                    rightIconClick()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Clears the text and toggles masking before notifying the listener, so the listener sees the
     * updated state.
     */
    fun rightIconClick() {
        if (isDelete) {
            setText("")
        }
        if (isPasswordVisible) {
            isVisible = !isVisible
            setPasswordState()
        }
        onRightIconClick?.onRightClick()
    }

    /**
     * 设置图标显示
     */
    fun setClearIconVisible(visible: Boolean) {
        // Only the right slot changes. The left, top and bottom drawables are passed back
        // unchanged.
        var right: Drawable? = null
        if (visible) {
            right = mRightIconDrawable
        }
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            right,
            compoundDrawables[3]
        )
    }

    /**
     * 是否是密码框
     * @param passwordVisible
     */
    open fun setIsPasswordVisible(passwordVisible: Boolean) {
        // Turning the mode off only changes the flag, and the current masking and icon stay as
        // they are.
        isPasswordVisible = passwordVisible
        if (passwordVisible) {
            setTxtVisible(isVisible)
        }
    }

    fun setOnRightIconClickListener(onRightIconClick: OnRightIconClickListener) {
        this.onRightIconClick = onRightIconClick
    }

    /**
     * 设置密码状态
     */
    open fun setPasswordState() {
        // Loads the icon that matches isVisible and applies the matching transformation. The icon
        // is then shown whatever the text or focus state.
        if (isPasswordVisible) {
            if (isVisible) {
                mRightIconDrawable = resources.getDrawable(R.drawable.af_bb)
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mRightIconDrawable = resources.getDrawable(R.drawable.ae_bb)
                transformationMethod = PasswordTransformationMethod.getInstance()
            }
            mRightIconDrawable!!.setBounds(
                0,
                0,
                mRightIconDrawable!!.intrinsicWidth,
                mRightIconDrawable!!.intrinsicHeight
            )
            setClearIconVisible(true)
        }
    }

    /**
     * 右侧图标设置
     */
    open fun setRightIcon(resId: Int) {
        try {
            mRightIconDrawable = resources.getDrawable(resId)
            mRightIconDrawable!!.setBounds(
                0,
                0,
                mRightIconDrawable!!.intrinsicWidth,
                mRightIconDrawable!!.intrinsicHeight
            )
            // A delete icon stays hidden until focused text appears, while any other icon is shown
            // at once.
            if (isDelete) {
                setClearIconVisible(false)
            } else {
                setClearIconVisible(true)
            }
            addTextChangedListener(this)
        } catch (e: Exception) {
        }
    }

    /**
     * 设置密码图片显示/隐藏
     */
    open fun setTxtVisible(isVisible: Boolean) {
        this.isVisible = isVisible
        setPasswordState()
    }

    override fun afterTextChanged(s: Editable) {}

    /**
     * 设置晃动
     */
    fun showError() {
        // The colour is captured before switching to red so onTextChanged can put it back.
        color = currentTextColor
        startAnimation(shakeAnimation(5))
        setTextColor(Color.RED)
    }

    interface OnRightIconClickListener {
        fun onRightClick()
    }
}
