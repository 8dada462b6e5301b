package com.mirefen.ufield.ui.fragments

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.mirefen.ufield.R
import dagger.hilt.android.AndroidEntryPoint
import java.net.URL
import kotlin.concurrent.thread

/**
 * Shows the image whose link GalleryFragment passes as the "image" extra.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ImagePage : Hilt_ImagePage() {

    companion object {
        // Downloads the link off the main thread; a link that can't be read leaves the view empty.
        fun loadImage(imageView: ImageView, link: String) {
            thread {
                val bitmap = try {
                    URL(link).openStream().use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                    null
                }
                imageView.post { imageView.setImageBitmap(bitmap) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.image_page)
        loadImage(findViewById(R.id.image), intent.getStringExtra("image").toString())
    }
}
