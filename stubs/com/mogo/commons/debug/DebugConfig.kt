// Stand-in for the maker's shared debug settings: the car machine type is the system property
// carMachineType, or 0.
package com.mogo.commons.debug

object DebugConfig {
    fun getCarMachineType(): Int {
        return System.getProperty("carMachineType")?.toIntOrNull() ?: 0
    }
}
