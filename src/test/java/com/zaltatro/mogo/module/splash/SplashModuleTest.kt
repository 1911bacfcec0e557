/*
 * Tests the splash module under Robolectric. It resolves the provider through ARouter's generated
 * route index, inits it, and checks the module's fixed metadata and that a fragment is made only
 * for car machine type 1. It also checks the fragment's countdown by advancing the main looper's
 * clock. showSplash commits the fragment into an activity, and idle moves time forward. Because
 * system properties persist across tests in one JVM, each test that needs a fragment sets
 * carMachineType itself.
 */
package com.zaltatro.mogo.module.splash

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$mogomodulesplash`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$mogomodulesplash`
import com.mogo.commons.debug.DebugConfig
import com.mogo.service.module.IMogoModuleProvider
import com.zaltatro.mogo.module.splash.fragment.BydSplashFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashModuleTest {
    /**
     * Robolectric's application, used both for init and as the context for createView.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun routeIndexesNameTheProviderAndInitLogs() {
        val providers = HashMap<String, RouteMeta>()
        // The providers index maps an interface name to its RouteMeta, so this checks that
        // IMogoModuleProvider routes to SplashProvider.
        `ARouter$$Providers$$mogomodulesplash`().loadInto(providers)
        assertEquals(SplashProvider::class.java, providers.getValue(IMogoModuleProvider::class.java.name).destination)
        assertTrue(findSplashProvider(app) is SplashProvider)
        // Passes only if something logged under the module-name tag; ShadowLog records
        // android.util.Log, which the Logger stub writes through.
        assertFalse(ShadowLog.getLogsForTag(SplashConst.MODULE_NAME).isEmpty())
    }

    @Test
    fun describesTheModule() {
        val values = with(findSplashProvider(app)) {
            listOf(getModuleName(), getType(), getAppName(), getAppPackage(), getMapListener(), getNaviListener(),
                getLocationListener(), getMarkerClickListener(), getCardLifecycle(), createView(app))
        }
        // Order follows the listOf above: every listener, the lifecycle and createView are null.
        assertEquals(listOf("MODULE_SPLASH", 0, "", "", null, null, null, null, null, null), values)
    }

    @Test
    fun givesTheSplashOnlyToCarMachineType1() {
        val provider = findSplashProvider(app)
        System.setProperty("carMachineType", "1")
        assertTrue(provider.createFragment(app, null) is BydSplashFragment)
        System.setProperty("carMachineType", "2")
        assertNull(provider.createFragment(app, null))
    }

    @Test
    fun countsDownASecondApartThenRemovesItself() {
        val fragment = showTypeOneSplash()
        // Each value must hold for 999 ms and change at exactly 1000 ms. For example, "5" shows
        // from 0 to 999 ms and "4" from 1000 ms. At 5000 ms the fragment has removed itself.
        for (seconds in 5 downTo 1) {
            assertEquals(seconds.toString(), countDown(fragment).text)
            idle(999)
            assertEquals(seconds.toString(), countDown(fragment).text)
            idle(1)
        }
        assertFalse(fragment.isAdded)
        // The activity is stopped before the countdown ends, and the fragment must still be gone
        // after 6000 ms.
        val stopped = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val hidden = showSplash(findSplashProvider(app), stopped.get())!!
        stopped.pause().stop()
        idle(6000)
        assertFalse(hidden.isAdded)
        // This has no assertion, so it only checks that recreating the activity and the next
        // second's tick do not throw.
        showTypeOneSplash().requireActivity().recreate()
        idle(1000)
    }

    @Test
    fun tapOnLogoRemovesItAtOnceAndStopsTheTicks() {
        val fragment = showTypeOneSplash()
        // Captured before the click because the view is destroyed on removal, and requireView
        // would then throw.
        val countDown = countDown(fragment)
        fragment.requireView().findViewById<TextView>(R.id.tvByd).performClick()
        idle(0)
        assertFalse(fragment.isAdded)
        idle(10_000)
        // The detached view still reads "5", so no tick ran after the tap.
        assertEquals("5", countDown.text)
    }

    private fun showTypeOneSplash(): Fragment {
        System.setProperty("carMachineType", "1")
        return showSplash(findSplashProvider(app))!!
    }
}

/** The README's start, the launcher's part: shows the module's fragment until it goes. */
@RunWith(RobolectricTestRunner::class)
class SplashHost {
    @Test
    fun run() {
        ShadowLog.stream = System.out
        val provider = findSplashProvider(RuntimeEnvironment.getApplication())
        println("module: " + provider.getModuleName())
        val fragment = showSplash(provider)
            ?: return println("no splash is shown for car machine type " + DebugConfig.getCarMachineType())
        while (fragment.isAdded) {
            println("countdown: " + countDown(fragment).text)
            idle(1000)
        }
        println("splash removed itself")
    }
}

/** Reads the route index (root, group, path) as ARouter does and inits the provider. */
fun findSplashProvider(context: Context): IMogoModuleProvider {
    val groups = HashMap<String, Class<out IRouteGroup>>()
    `ARouter$$Root$$mogomodulesplash`().loadInto(groups)
    val routes = HashMap<String, RouteMeta>()
    // getValue throws if the "splash" group or the path is missing. Each class is instantiated by
    // reflection through its no-arg constructor.
    groups.getValue("splash").getDeclaredConstructor().newInstance().loadInto(routes)
    val provider = routes.getValue(SplashConst.PATH_NAME).destination.getDeclaredConstructor().newInstance()
    // init runs before any other call, as ARouter does for an IProvider.
    return (provider as IMogoModuleProvider).apply { init(context) }
}

fun showSplash(
    provider: IMogoModuleProvider,
    activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
): Fragment? {
    val fragment = provider.createFragment(activity, null) ?: return null
    // commitNow attaches the fragment and creates its view before returning, so callers can read
    // its views at once.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

private fun countDown(fragment: Fragment) = fragment.requireView().findViewById<TextView>(R.id.tvCountDown)

/**
 * The main looper is paused under Robolectric: idleFor moves the clock forward and runs the tasks
 * that fall due, and idle(0) runs only the tasks already due.
 */
private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)
