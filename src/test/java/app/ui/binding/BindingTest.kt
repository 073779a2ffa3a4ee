/*
 * Checks the view bindings. inflate attaches to a parent only when asked and binds each view by
 * id. bind on a tree without a required view throws a NullPointerException whose message names the
 * missing id's resource.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.norsalix.fastlink.android.PixelListActivity
import com.simple.fast.proxy.vpn.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingTest {

    private val activity = Robolectric.buildActivity(PixelListActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    /**
     * Returns the exception's message, or the word nothing when binding succeeds.
     */
    private fun missing(bind: () -> Any) =
        try {
            bind()
            "nothing"
        } catch (e: NullPointerException) {
            e.message
        }

    @Test
    fun eachBindingInflatesItsLayoutAndBindsItsViews() {
        val parent = LinearLayout(activity)
        val main = ActivityPixelMainBinding.inflate(inflater, parent, true)
        assertSame(main.root, parent.getChildAt(0))
        assertEquals(R.id.pixel_shape, main.pixelShape.id)
        assertEquals(R.id.pixel_list, ActivityPixelListBinding.inflate(inflater).pixelList.id)
        assertEquals(R.id.tv_result, ActivityPixelShowBinding.inflate(inflater).tvResult.id)
        val item = ItemServerBinding.inflate(inflater, parent, false)
        // For the server row, the root and the container are the same view.
        assertSame(item.root, item.container)
        assertEquals(R.id.tv_name, item.nameText.id)
    }

    @Test
    fun aMissingViewIsNamedByItsResourceAndTheRootItselfIsNoMatch() {
        // An empty ConstraintLayout has none of the views, and imageView is the one the message
        // reports.
        assertEquals("Missing required view with ID: com.simple.fast.proxy.vpn.android:id/imageView",
            missing { ActivityPixelMainBinding.bind(ConstraintLayout(activity)) })
        // The row itself carries iv_check, yet bind still reports it missing, because only
        // descendants are searched.
        val row = LinearLayoutCompat(activity).apply { id = R.id.iv_check }
        assertEquals("Missing required view with ID: com.simple.fast.proxy.vpn.android:id/iv_check",
            missing { ItemServerBinding.bind(row) })
        // With pixel_bar present, the check moves on and reports pixel_list.
        val list = ConstraintLayout(activity).apply { addView(LinearLayout(activity).apply { id = R.id.pixel_bar }) }
        assertEquals("Missing required view with ID: com.simple.fast.proxy.vpn.android:id/pixel_list",
            missing { ActivityPixelListBinding.bind(list) })
    }
}
