// Stand-in for a shared-library type.
package com.mogo.map.navi

interface IMogoNaviListener
