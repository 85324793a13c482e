package app.importer

import app.Screens.waitFor
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.ui.main.collection.importer.ImporterActivity
import com.quarinex.pro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Cloud backup of favourites: one device exports under its code, another imports them by that code. */
@RunWith(RobolectricTestRunner::class)
class ImporterTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openImporter(androidId: String): ImporterActivity {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, androidId)
        return Robolectric.buildActivity(ImporterActivity::class.java).setup().get()
    }

    private fun titles() = runBlocking { RoomFavHelper.queryAllReadFav() }.map { it.title }

    private fun ImporterActivity.importFrom(code: String) {
        findViewById<EditText>(R.id.importCode).setText(code)
        findViewById<View>(R.id.importdata).performClick()
    }

    @Test
    fun favouritesExportedByOneDeviceAreRestoredOnAnotherByItsCode() {
        runBlocking { RoomFavHelper.savefav(Favdata(type = "movie", title = "Heat", data = "e30=")) }
        val first = openImporter("aaaabbbbccccdddd")
        first.findViewById<View>(R.id.export).performClick()
        waitFor { first.findViewById<View>(R.id.ivDelete).visibility == View.VISIBLE }

        first.importFrom("aaaabbbbc")
        assertEquals(app.getString(R.string.wrongExportId), ShadowToast.getTextOfLatestToast())

        runBlocking { RoomFavHelper.queryAllReadFav().forEach { RoomFavHelper.deleteReadFav(it) } }
        openImporter("eeeeffff00001111").importFrom("aaaabbbbc")
        waitFor { "Heat" in titles() }
        assertEquals(listOf("movie"), runBlocking { RoomFavHelper.queryAllReadFav() }.map { it.type })
    }

    @Test
    fun aCodeWithNoBackupImportsNothing() {
        runBlocking { RoomFavHelper.queryAllReadFav().forEach { RoomFavHelper.deleteReadFav(it) } }
        openImporter("eeeeffff00001111").importFrom("zzzzzzzzz")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), titles())
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
    }
}
