/*
 * Immutable, Serializable note record whose id defaults to 0 when the caller omits it.
 */
package com.solvobex.calculator.photo.vault.db.note

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NoteEntity(
    val id: Int = 0,
    val title: String,
    val content: String,
    val creationData: Long
) : Serializable
