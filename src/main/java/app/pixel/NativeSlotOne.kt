package app.pixel

/**
 * Native slot PixelNative1 with show limit 8 and the media view hidden.
 */
object NativeSlotOne : NativeSlotBase(mediaGone = true) {

    override var adverting: AdSlot = AdSlot("PixelNative1", 8)

}
