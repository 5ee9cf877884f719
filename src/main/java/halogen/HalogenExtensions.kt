package halogen

/**
 * A theme's extension tokens by name, read as a [Map].
 */
public class HalogenExtensions(
    tokens: Map<String, String>,
) : Map<String, String> by tokens {
    public companion object {
        /** Extensions that hold no token. */
        public fun empty(): HalogenExtensions = HalogenExtensions(emptyMap())
    }
}
