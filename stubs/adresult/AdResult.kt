package adresult

/**
 * Stand-in for the PremiumHelper SDK's ad load result: a success with its value, or an error.
 */
sealed class AdResult {
    class Success(val value: Any?) : AdResult()

    class Error(val error: Exception) : AdResult()
}
