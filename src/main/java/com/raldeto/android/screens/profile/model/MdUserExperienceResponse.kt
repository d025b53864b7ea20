/*
 * Names a list type of user-experience items that shrinkers leave unrenamed.
 */
package com.raldeto.android.screens.profile.model

import androidx.annotation.Keep

@Keep
class MdUserExperienceResponse : ArrayList<MdUserExperienceResponseItem>()
