package halogen

/**
 * Typography metadata: heading and body font weights, tight letter spacing, and a font mood
 * token (`classic`, `mono`, or anything else for sans-serif).
 */
public data class HalogenTypography(
    val headingWeight: Int,
    val bodyWeight: Int,
    val tightLetterSpacing: Boolean,
    val fontMood: String,
)
