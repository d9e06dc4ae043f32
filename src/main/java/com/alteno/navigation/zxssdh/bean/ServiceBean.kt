/*
 * One service entry, holding a display name and a drawable resource id for its image.
 */
package com.alteno.navigation.zxssdh.bean

import androidx.annotation.DrawableRes

data class ServiceBean(val name: String, @DrawableRes val img: Int)
