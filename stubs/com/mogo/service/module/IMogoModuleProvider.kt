// Stand-in for the launcher's module interface (the maker's shared library).
package com.mogo.service.module

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.mogo.map.listener.IMogoMapListener
import com.mogo.map.location.IMogoLocationListener
import com.mogo.map.marker.IMogoMarkerClickListener
import com.mogo.map.navi.IMogoNaviListener

interface IMogoModuleProvider : IProvider {
    fun getModuleName(): String
    fun getMapListener(): IMogoMapListener?
    fun getType(): Int
    fun getAppName(): String
    fun getAppPackage(): String
    fun getNaviListener(): IMogoNaviListener?
    fun getLocationListener(): IMogoLocationListener?
    fun getMarkerClickListener(): IMogoMarkerClickListener?
    fun getCardLifecycle(): IMogoModuleLifecycle?
    fun createFragment(context: Context?, data: Bundle?): Fragment?
    fun createView(context: Context?): View?
}

interface IMogoModuleLifecycle
