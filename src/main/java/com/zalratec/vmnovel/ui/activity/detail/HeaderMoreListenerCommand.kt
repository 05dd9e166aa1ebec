package com.zalratec.vmnovel.ui.activity.detail

import me.goldze.mvvmhabit.a.a.a_2

class HeaderMoreListenerCommand(private val headerItemViewModel: DetailViewModel.HeaderItemViewModel) : a_2 {

    // Toggles the catalog: opens it unless it is currently open
    override fun call() {
        // A null value counts as closed, so the first call always sets it to true.
        headerItemViewModel.detailViewModel.uc.openCatalog.value =
            !(headerItemViewModel.detailViewModel.uc.openCatalog.value != null && headerItemViewModel.detailViewModel.uc.openCatalog.value!!)
    }
}
