// Stand-in for the maker's shared MVP fragment.
package com.mogo.commons.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class MvpFragment<V, P : Presenter<V>> : Fragment() {
    protected var presenter: P? = null

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    abstract fun createPresenter(): P

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = createPresenter()
        initViews()
    }
}
