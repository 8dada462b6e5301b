/*
 * Runs the work and summary pages' photo flow under Robolectric. FakeMediaStore answers the media
 * store authority, so gallery picks resolve to real files in a temp folder. WorkFlowTest installs
 * it and grants camera and storage permission before each test. It adds helpers to reach the work
 * page, pick a type, return a gallery or camera photo to a slot and press continue. WorkPageTest
 * checks what continue demands; SummaryTest follows a photo to the summary, the gallery and the
 * ticket's close.
 */
package com.mirefen.ufield

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.mirefen.ufield.ui.activites.MainActivity
import com.mirefen.ufield.ui.fragments.GalleryFragment
import com.mirefen.ufield.ui.fragments.ImagePage
import com.mirefen.ufield.ui.fragments.SuamerryFragment
import com.mirefen.ufield.ui.fragments.TechnisionFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files

/** Plays the device's media store: each row is a file in a temp folder, its path in the DATA column. */
class FakeMediaStore : ContentProvider() {
    /**
     * The temp folder is created on first use, once per provider instance.
     */
    private val dir: File by lazy { Files.createTempDirectory("media").toFile() }
    override fun onCreate() = true
    /**
     * Row id 3 maps to the file "3.jpg" in the folder.
     */
    private fun file(uri: Uri) = File(dir, "${ContentUris.parseId(uri)}.jpg")
    /**
     * The id is the folder's file count plus one, so the first insert gets 1. The resolver shadow
     * is told to open that file for writes to the row, which openOutputStream relies on.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, (dir.list()!!.size + 1).toLong()).also { row ->
            file(row).createNewFile()
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { file(row).outputStream() }
        }
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(file(uri).path)) }
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 1
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun getType(uri: Uri) = "image/jpeg"
}

abstract class WorkFlowTest : TicketFlowTest() {
    lateinit var media: FakeMediaStore

    @Before
    fun playMediaStore() {
        // Registering under MediaStore.AUTHORITY routes media content URIs, including the gallery
        // rows below, to this provider.
        media = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /** Takes ticket 101 (FTTH) through confirm and check in to the work page. */
    fun workPage(): Pair<MainActivity, TechnisionFragment> {
        val main = openTicket()
        return main to main.checkIn(main.confirmTicket())
    }

    fun TechnisionFragment.pickType(position: Int) {
        view<Spinner>(R.id.problemTypeDropDown).setSelection(position)
        // numberOfTypes leaves 0 once the spinner choice has been applied.
        waitUntil { model.liveData.value!!.numberOfTypes.value != 0 }
    }

    /** Taps a slot, picks the gallery (or the camera) in the chooser and returns a photo for it. */
    fun MainActivity.photo(work: TechnisionFragment, slot: Int, box: Int, camera: Boolean = false) {
        work.view<View>(slot).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(if (camera) AlertDialog.BUTTON_NEGATIVE else AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { true }
        val request = shadowOf(this).nextStartedActivityForResult
        val result = if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
            // The camera result carries an 8x8 bitmap in the "data" extra.
            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        } else {
            assertEquals(Intent.ACTION_PICK, request.intent.action)
            // The gallery result is a media row whose file holds a real PNG, so the app can read
            // the image through the DATA path.
            val row = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
            app.contentResolver.openOutputStream(row)!!.use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            Intent().setData(row)
        }
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, result)
        // The slot's checkbox ticks once the app has accepted the photo.
        waitUntil { work.view<CheckBox>(box).isChecked }
    }

    fun TechnisionFragment.continueTo() {
        view<View>(R.id.continueBtn).performClick()
        waitUntil { true }
    }
}

class WorkPageTest : WorkFlowTest() {
    @Test
    fun continueNeedsATypeAndItsPhotosThenOpensTheSummary() {
        val (main, work) = workPage()
        // Continue with no type chosen only shows the select-reason popup.
        work.continueTo()
        assertEquals(string(R.string.select_technision_reason), dialogTitle())
        confirmDialog()
        work.pickType(10) // ftth_list[9], a mass fault: the installation photo only
        val slots = listOf(R.id.internalRouteContainer, R.id.externalRouteContainer, R.id.interNetSpeedContainer,
            R.id.cabelContainer, R.id.pingRouteContainer, R.id.imageInstallationContainer, R.id.cpeContainer)
        // Type index 10 leaves only the installation slot visible.
        assertEquals(listOf(R.id.imageInstallationContainer), slots.filter { work.view<View>(it).visibility == View.VISIBLE })
        work.continueTo()
        // With a type but without its photo, continue asks for all images.
        assertEquals(string(R.string.upload_all_images), dialogTitle())
        confirmDialog()
        main.photo(work, R.id.imageInstallationContainer, R.id.checBoxImageInstallation)
        val picked = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        // getImageFromGallery resolves a picked URI through the DATA column to the file named by
        // its row id.
        assertEquals("${ContentUris.parseId(picked)}.jpg", File(work.model.getImageFromGallery(picked, main)).name)
        work.continueTo()
        waitUntil { main.page() is SuamerryFragment }
        // The summary receives exactly the links the backend stored for the ticket.
        assertEquals(backend.ticket(101)["images"].asJsonArray.map { it.asString }, SuamerryFragment.technisionLink!!.uploadedImages)
    }
}

class SummaryTest : WorkFlowTest() {
    @Test
    fun summaryShowsTheWorkOpensTheGalleryAndClosesTheTicket() {
        val (main, work) = workPage()
        work.pickType(10)
        // This time the photo comes from the camera path.
        main.photo(work, R.id.imageInstallationContainer, R.id.checBoxImageInstallation, camera = true)
        work.view<EditText>(R.id.commentTv).setText("Router replaced")
        work.continueTo()
        waitUntil { main.page() is SuamerryFragment }
        val link = backend.ticket(101)["images"].asJsonArray.single().asString
        val summary = main.page()!!
        val shown = listOf(R.id.dateTv, R.id.workTv, R.id.timeTv).map { summary.view<android.widget.TextView>(it).text.toString() }
        val type = app.resources.getStringArray(R.array.ftth_list)[9]
        // dateTv and timeTv show the ticket's date and time, and workTv shows the name of the
        // chosen type, ftth_list[9].
        assertEquals(listOf("2024-06-10", type, "10:00"), shown)
        summary.view<View>(R.id.displayImageTv).performClick()
        waitUntil { main.page() is GalleryFragment }
        val grid = main.page()!!.view<RecyclerView>(R.id.gallery)
        // The grid is laid out by hand so the first cell has a view holder to click.
        grid.measure(0, 0); grid.layout(0, 0, 900, 900)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val image = shadowOf(main).nextStartedActivity
        assertEquals(ImagePage::class.java.name, image.component!!.className)
        // ImagePage receives the uploaded link in the "image" extra.
        assertEquals(link, image.getStringExtra("image"))
        main.onBackPressed()
        waitUntil { main.page() is SuamerryFragment }
        main.page()!!.view<View>(R.id.confirmBtn).performClick()
        waitUntil { dialogTitle() == string(R.string.your_order_Sent_sucessfully) }
        val ticket = backend.ticket(101)
        // Closing sends the uploaded link, the type name and the typed comment, and marks the
        // ticket closed.
        assertEquals(listOf("closed", link, type, "Router replaced"), listOf("state", "links", "workType", "comment").map { ticket[it].asString })
        confirmDialog()
        main.backOnline()
    }
}
