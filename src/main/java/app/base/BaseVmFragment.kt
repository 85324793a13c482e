/*
 * Extends the base fragment with a typed view model. onViewCreated obtains it from
 * ViewModelProvider, then runs observeData, initViews and initListeners in that order, so each
 * hook can use mViewModel. loadData runs only on the first onStart of each fragment instance,
 * which comes after onViewCreated.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.dialogs.ProgressHelper

abstract class BaseVmFragment<VM : BaseViewModel> : BaseFragment() {

    lateinit var mViewModel: VM
    val viewModel: VM get() = mViewModel

    @JvmName("viewModel")
    fun getViewModel(): VM = mViewModel

    open fun observeData() {

    }

    val progressDialog = ProgressHelper()

    // 标记数据是否已加载1,在onStart()中获取加载数据
    private var dataLoaded = false

    /**
     * Reading mViewModel before this line throws, since it is lateinit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(this).get(getViewModelClass())
        observeData()
        initViews()
        initListeners()
    }

    open fun initViews() {}

    open fun initListeners() {
    }



    abstract fun getViewModelClass(): Class<VM>

    override fun onDestroyView() {
        super.onDestroyView()
    }

    open fun loadData() {

    }

    override fun onStart() {
        super.onStart()
        if (!dataLoaded) {
            loadData()
            dataLoaded = true
        }
    }

    companion object {
        /** Java's form: `SomeFragment.getViewModel(fragment)`. */
        @JvmStatic
        fun <VM : BaseViewModel> getViewModel(fragment: BaseVmFragment<VM>): VM = fragment.mViewModel
    }
}
