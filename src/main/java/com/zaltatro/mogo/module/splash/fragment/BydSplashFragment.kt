/*
 * Shows a splash screen that counts down from DEFAULT_COUNT_DOWN_TIME and removes itself when the
 * count reaches zero or the logo is tapped. initViews starts the countdown, which posts
 * MSG_COUNT_DOWN to a handler that calls handleMessage back once per DEFAULT_COUNT_DOWN_DELAY.
 * Each tick decrements the shared countDownTime, updates the text and reschedules itself.
 * hideSplash clears pending ticks before removing the fragment.
 */
package com.zaltatro.mogo.module.splash.fragment

import android.os.Handler
import android.os.Message
import android.widget.TextView
import com.mogo.commons.mvp.MvpFragment
import com.zaltatro.mogo.module.splash.R
import com.zaltatro.mogo.module.splash.presenter.BydSplashPresenter

class BydSplashFragment : MvpFragment<BydSplashFragment, BydSplashPresenter>(), Handler.Callback {

    private val handler = Handler(this)
    private var countDownTime = DEFAULT_COUNT_DOWN_TIME


    override fun getLayoutId(): Int {
        return R.layout.fragment_byd_splash
    }

    override fun initViews() {
        startCountDown()
        val bydLogo = view!!.findViewById<TextView>(R.id.tvByd)
        bydLogo.setOnClickListener {
            hideSplash()
        }
    }

    override fun createPresenter(): BydSplashPresenter {
        return BydSplashPresenter(this)
    }

    /**
     * 开启启动页倒计时
     */
    private fun startCountDown() {
        // Dropping any pending tick first keeps two countdowns from running at once if this is
        // called again.
        handler.removeMessages(MSG_COUNT_DOWN)
        countDownTime = DEFAULT_COUNT_DOWN_TIME
        val tvTime = view!!.findViewById<TextView>(R.id.tvCountDown)
        tvTime.setText(countDownTime.toString())
        // With the defaults the counter shows 5, then 4, 3, 2 and 1 one second apart, and the
        // splash hides on the tick after 1, about five seconds in.
        handler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, DEFAULT_COUNT_DOWN_DELAY)
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_COUNT_DOWN -> {
                val tvTime: TextView? = view?.findViewById<TextView>(R.id.tvCountDown)
                // If the view is gone or lacks the counter, the tick is consumed without
                // rescheduling, so the countdown stops.
                if (tvTime != null) {
                    countDownTime--
                    if (countDownTime > 0) {
                        tvTime.setText(countDownTime.toString())
                        handler.sendEmptyMessageDelayed(MSG_COUNT_DOWN, DEFAULT_COUNT_DOWN_DELAY)
                    } else {
                        hideSplash()
                    }
                }
                // Returning true marks the message as handled; other message codes return false.
                return true
            }
        }
        return false
    }

    private fun hideSplash() {
        // Clearing pending ticks here stops a queued tick from calling hideSplash a second time.
        handler.removeMessages(MSG_COUNT_DOWN)
        // commitAllowingStateLoss lets the removal go ahead even after the activity state has been
        // saved.
        activity!!.supportFragmentManager.beginTransaction()
            .remove(this)
            .commitAllowingStateLoss()
    }

}

/**
 * 默认启动倒计时
 * */
const val DEFAULT_COUNT_DOWN_TIME = 5

/**
 * Message 消息-启动页倒计时
 */
const val MSG_COUNT_DOWN = 1001


/**
 * 默认倒计时时间 - 1s
 * */
const val DEFAULT_COUNT_DOWN_DELAY = 1000L
