// Stand-in for a shared-library type.
package com.mogo.map.listener

interface IMogoMapListener
