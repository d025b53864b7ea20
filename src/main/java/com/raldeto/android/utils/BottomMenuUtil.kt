package com.raldeto.android.utils

import androidx.lifecycle.MutableLiveData
import com.raldeto.android.data.model.entity.BottomMenu
import com.raldeto.android.data.model.entity.BottomMenuMeta

/** The home screen's bottom menu state that the screens post to and the home screen shows. */
object BottomMenuUtil {
    val bottomMenuVisible = MutableLiveData<Boolean>()
    val selectedMenu = MutableLiveData<BottomMenuMeta>()
    val menuList = MutableLiveData<List<BottomMenu>>()
}
