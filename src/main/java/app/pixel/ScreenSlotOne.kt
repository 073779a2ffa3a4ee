package app.pixel

/**
 * Screen slot PixelScreen1 with default limits; adverting reads and replaces slot.
 */
object ScreenSlotOne : PixelScreenBase() {

    private var slot = AdSlot("PixelScreen1")
    override var adverting: AdSlot
        get() = slot
        set(value) {
            slot = value
        }
}
