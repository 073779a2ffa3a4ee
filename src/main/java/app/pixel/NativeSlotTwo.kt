package app.pixel

/**
 * Native slot PixelNative2 with show limit 8 and the media view kept.
 */
object NativeSlotTwo : NativeSlotBase(mediaGone = false) {

    override var adverting: AdSlot = AdSlot("PixelNative2", 8)

}
