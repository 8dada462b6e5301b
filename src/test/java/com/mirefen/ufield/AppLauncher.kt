/*
 * main starts a StubBackend and points ufield.base_url at it. It then runs the start test through
 * JUnitCore, prints any failures, stops the backend, and exits with 0 on success or 1 otherwise.
 * Because main sets the property, it is in place before the application and its ApiServices exist.
 */
package com.mirefen.ufield

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mirefen.backend.StubBackend
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android would, under Robolectric (its host here): the application, then the launcher activity,
 * against the backend stand-in. Prints the view tree of the screen it reaches and saves a picture of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = StubBackend.start(args.firstOrNull()?.toInt() ?: 0)
            System.setProperty("ufield.base_url", backend.url())
            println("backend stand-in at ${backend.url()}")
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            backend.stop()
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity comes from the manifest through the package manager, not from a
        // fixed class.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch).setup().get()
        // Advances the main looper clock by 3 seconds and runs the posts due in that time, so a
        // launcher that forwards after a delay has already done so.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Only one hop is followed; the started activity is set up and becomes the screen that is
        // printed and drawn.
        shadowOf(activity).nextStartedActivity?.let {
            activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<android.app.Activity>, it).setup().get()
        }
        println("screen reached: ${activity.javaClass.name}")
        val root = activity.window.decorView
        print(root, "")
        // createBitmap throws on a zero size, so this step needs the window that setup has laid
        // out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture saved: ${file.absolutePath}")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        // Ids with no resource entry print as blank instead of throwing.
        val id = if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")
        // trimEnd drops the trailing spaces when the id or text is empty, so a bare FrameLayout
        // prints only its class name.
        println("$indent${view.javaClass.simpleName} $id ${(view as? TextView)?.text ?: ""}".trimEnd())
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
