@file:JvmName("BydSplashFragmentKt")

package com.zaltatro.mogo.module.splash.fragment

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
