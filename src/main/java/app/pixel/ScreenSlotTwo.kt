package app.pixel

/**
 * Screen slot PixelScreen2 with default limits; adverting reads and replaces slot.
 */
object ScreenSlotTwo : PixelScreenBase() {

    private var slot = AdSlot("PixelScreen2")
    override var adverting: AdSlot
        get() = slot
        set(value) {
            slot = value
        }
}
