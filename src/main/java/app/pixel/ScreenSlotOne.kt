package app.pixel

object ScreenSlotOne : PixelScreenBase() {

    private var slot = AdSlot("PixelScreen1")
    override var pixelScreen: AdSlot?
        get() = slot
        set(value) {
            // Assigning null throws, so the getter never returns null.
            slot = value!!
        }
}
