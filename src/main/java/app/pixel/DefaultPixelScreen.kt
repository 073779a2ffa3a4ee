/*
 * A single shared screen that gives the base logic an ad slot built from one fixed name.
 */
package app.pixel

object DefaultPixelScreen : PixelScreenBase() {
    override var adverting: AdSlot = AdSlot("PixelScreen3")
}
