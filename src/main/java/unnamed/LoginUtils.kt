/*
 * Writes the consent flag through AgreementStore, which persists it via MmkvHelper.
 */
package unnamed

object LoginUtils {
    /** Sets the consent flag that AgreementStore reads. */
    fun setIsagreeTOC(agree: Boolean) {
        AgreementStore.agreed = agree
    }
}
