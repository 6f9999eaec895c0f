package app.logging

import android.util.Log

/**
 * Writes the throwable and its stack trace to the log.
 */
fun Throwable.log() {
    Log.e("Vault", localizedMessage ?: toString(), this)
}
