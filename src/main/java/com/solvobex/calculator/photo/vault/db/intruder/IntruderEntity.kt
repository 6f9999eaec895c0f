/*
 * Record with an id defaulting to 0; only imagePath can change after creation, and Serializable
 * lets an instance be passed whole.
 */
package com.solvobex.calculator.photo.vault.db.intruder

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IntruderEntity(
    val id: Int = 0,
    val name: String,
    val creationData: Long,
    var imagePath: String,
    val isRecovered: Boolean = false
) : Serializable
