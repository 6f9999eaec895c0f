package com.solvobex.calculator.photo.vault.db.contact

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One hidden contact; Serializable so it can travel in navigation arguments.
 */
@Keep
data class ContactEntity(
    val id: Int = 0,
    val contactName: String,
    val phoneNumber: String,
    val creationData: Long
) : Serializable
