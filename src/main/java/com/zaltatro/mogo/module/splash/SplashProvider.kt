/*
 * Registers the splash module with ARouter under SplashConst.PATH_NAME and answers the
 * module-provider queries made of it. Apart from getModuleName and createFragment, every query
 * returns null, zero or an empty string, so the module supplies no map, navigation, location,
 * marker or lifecycle listeners and no standalone view. createFragment reads the car machine type
 * on every call, so its result can differ between calls.
 */
package com.zaltatro.mogo.module.splash

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.mogo.commons.debug.DebugConfig
import com.mogo.map.listener.IMogoMapListener
import com.mogo.map.location.IMogoLocationListener
import com.mogo.map.marker.IMogoMarkerClickListener
import com.mogo.map.navi.IMogoNaviListener
import com.mogo.service.module.IMogoModuleLifecycle
import com.mogo.service.module.IMogoModuleProvider
import com.mogo.utils.logger.Logger
import com.zaltatro.mogo.module.splash.fragment.BydSplashFragment

@Route(path = SplashConst.PATH_NAME)
class SplashProvider : IMogoModuleProvider {
    override fun init(context: Context?) {
        Logger.d(SplashConst.MODULE_NAME, "比亚迪模块初始化===")
    }

    override fun getModuleName(): String {
        return SplashConst.MODULE_NAME
    }

    override fun getMapListener(): IMogoMapListener? {
        return null
    }

    override fun getType(): Int {
        return 0
    }

    override fun getAppName(): String {
        return ""
    }

    override fun getAppPackage(): String {
        return ""
    }

    override fun getNaviListener(): IMogoNaviListener? {
        return null
    }

    override fun getLocationListener(): IMogoLocationListener? {
        return null
    }

    override fun getMarkerClickListener(): IMogoMarkerClickListener? {
        return null
    }

    override fun getCardLifecycle(): IMogoModuleLifecycle? {
        return null
    }

    override fun createFragment(context: Context?, data: Bundle?): Fragment? {

        // car machine type 1 shows the BYD splash
        if (DebugConfig.getCarMachineType() == 1) {
            return BydSplashFragment()
        }

        // Any machine type other than 1 gets null rather than a fragment.
        return null
    }

    override fun createView(context: Context?): View? {
        return null
    }
}
