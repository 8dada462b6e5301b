// Stand-in for Firebase Cloud Storage's StorageReference: an object path inside the local bucket folder.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

class StorageReference internal constructor(
    private val storage: FirebaseStorage,
    private val segments: List<String>,
) {
    private val file: File
        get() = segments.fold(storage.root) { dir, name -> File(dir, name) }

    /** A reference [path] below this one; "/" separates levels, empty and "." segments are dropped. */
    fun child(path: String): StorageReference {
        val added = path.split('/').filter { it.isNotEmpty() && it != "." }
        require(".." !in added) { "Path may not contain '..': $path" }
        return StorageReference(storage, segments + added)
    }

    /** Copies the file or content at [uri] into this object; the task yields the stored object's file:// Uri. */
    fun putFile(uri: Uri): Task<Uri> = inBackground {
        require(segments.isNotEmpty()) { "Cannot upload to the bucket root" }
        val target = file
        target.parentFile!!.mkdirs()
        val tmp = File(target.parentFile, target.name + ".part")
        open(uri).use { input -> tmp.outputStream().use { input.copyTo(it) } }
        if (!tmp.renameTo(target)) {
            tmp.delete()
            throw java.io.IOException("Could not store $target")
        }
        Uri.fromFile(target)
    }

    /** The stored object's file:// Uri; fails with FileNotFoundException if nothing is stored here. */
    val downloadUrl: Task<Uri>
        get() = inBackground {
            val target = file
            if (segments.isEmpty() || !target.isFile) throw FileNotFoundException("Object not found: $target")
            Uri.fromFile(target)
        }

    /** Runs [work] on the storage's executor; the task fails with whatever [work] throws. */
    private fun <T> inBackground(work: () -> T): Task<T> {
        val source = TaskCompletionSource<T>()
        storage.executor.execute {
            try {
                source.setResult(work())
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    private fun open(uri: Uri): InputStream =
        if (uri.scheme == null) {
            FileInputStream(uri.path ?: throw FileNotFoundException("No path in $uri"))
        } else {
            FirebaseApp.getInstance().applicationContext.contentResolver.openInputStream(uri)
                ?: throw FileNotFoundException("Cannot open $uri")
        }
}
