/*
 * Holds the route path and module name used to register and log the splash module.
 */
package com.zaltatro.mogo.module.splash

object SplashConst {
    const val PATH_NAME = "/splash/api"
    const val MODULE_NAME = "MODULE_SPLASH"
}
