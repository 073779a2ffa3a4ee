package app.pixel

/**
 * Native slot PixelNative3 with show limit 8 and the media view kept.
 */
object NativeSlotThree : NativeSlotBase(mediaGone = false) {

    override var adverting: AdSlot = AdSlot("PixelNative3", 8)

}
