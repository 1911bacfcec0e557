// Stand-in for a shared-library type.
package com.mogo.map.marker

interface IMogoMarkerClickListener
