// Stand-in for a type of the maker's shared libraries.
package com.mogo.map.navi

interface IMogoNaviListener
