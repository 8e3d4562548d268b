package unnamed

/**
 * One entry of the cart home's drawer: the id that picks the screen it opens, and its label.
 */
data class FeatureItem(
    val featureId: String,
    val featureName: String,
)
