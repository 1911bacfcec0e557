// Stand-in for the maker's shared MVP presenter.
package com.mogo.commons.mvp

open class Presenter<V>(protected val view: V)
