/*
 * Bundles six optional callbacks that each take one untyped argument; PixelScreenBase invokes miss
 * with Unit.
 */
package app.pixel

data class Action(
        var right: ((Any?) -> Unit)? = null,
        var wrong: ((Any?) -> Unit)? = null,
        var cannot: ((Any?) -> Unit)? = null,
        var miss: ((Any?) -> Unit)? = null,
        var clickPixel: ((Any?) -> Unit)? = null,
        var showPixel: ((Any?) -> Unit)? = null
)
