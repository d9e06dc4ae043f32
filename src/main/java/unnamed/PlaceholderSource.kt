package unnamed

// Access through this reference is not supported; every call ends in an error.
@SinceKotlin("1.1")
open class PlaceholderSource : SourceBase() {

    /**
     * This class is open; subclasses inherit this failure unless they override both methods.
     */
    override fun provideValue(): PlaceholderResult = referenceNotSupported()

    override fun get(): Any? = referenceNotSupported()
}
