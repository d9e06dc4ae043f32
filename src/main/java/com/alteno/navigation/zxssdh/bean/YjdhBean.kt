package com.alteno.navigation.zxssdh.bean

/**
 * A hotline row: its name, the number as shown, and the number dialled.
 */
data class YjdhBean(val name: String, val number: String, val phoneNumber: String)
