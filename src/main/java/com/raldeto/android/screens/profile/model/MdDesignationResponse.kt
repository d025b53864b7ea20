/*
 * Names a list type of designation items that shrinkers leave unrenamed.
 */
package com.raldeto.android.screens.profile.model

import androidx.annotation.Keep

@Keep
class MdDesignationResponse : ArrayList<MdDesignationItem>()
