// Stand-in for Firebase Cloud Storage's FirebaseStorage: the bucket is a folder in the app's files dir.
package com.google.firebase.storage

import com.google.firebase.FirebaseApp
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class FirebaseStorage private constructor(internal val root: File) {

    /** Runs every bucket operation in order, off the caller's thread. */
    internal val executor: Executor = Executors.newSingleThreadExecutor()

    /** The bucket's root. */
    val reference: StorageReference
        get() = StorageReference(this, emptyList())

    companion object {
        @Volatile
        private var instance: FirebaseStorage? = null

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance ?: synchronized(this) {
            instance ?: FirebaseStorage(
                File(FirebaseApp.getInstance().applicationContext.filesDir, "storage-bucket"),
            ).also { instance = it }
        }
    }
}
