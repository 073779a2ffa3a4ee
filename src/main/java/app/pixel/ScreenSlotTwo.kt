package app.pixel

object ScreenSlotTwo : PixelScreenBase() {

    private var slot = AdSlot("PixelScreen2")
    override var pixelScreen: AdSlot?
        get() = slot
        set(value) {
            // Assigning null throws, so the getter never returns null.
            slot = value!!
        }
}
