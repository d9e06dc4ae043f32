/*
 * Persists consent as a boolean under a single key through MmkvHelper.
 */
package unnamed

/**
 * The stored consent to the privacy policy and user agreement; false until agreed.
 */
object AgreementStore {
    private const val KEY = "isAgreeTOC"

    /**
     * The containsKey check makes a key that was never written read as false.
     */
    var agreed: Boolean
        get() = MmkvHelper.containsKey(KEY) && MmkvHelper.getBoolean(KEY)
        set(value) = MmkvHelper.putValue(KEY, value)
}
