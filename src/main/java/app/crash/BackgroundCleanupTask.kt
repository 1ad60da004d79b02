/*
 * Runs one of two cleanup jobs chosen by taskType. A nonzero type treats obj as a Context, makes
 * sure the vusf directory exists, then subscribes to the vusf and capture directory sources with
 * their own consumers. Type zero removes crash state files that no stored crash name refers to,
 * trims stored crashes to 100 when there are more, and then saves through the shared CrashSaver
 * instance.
 */
package app.crash

import android.content.Context
import app.capture.CaptureUtils
import app.capture.StepsCleanupConsumer
import app.crash4.CrashFiles
import app.instabug.support.CaptureFileSource
import app.instabug.support.FileListSource
import app.instabug.support.FileScanner
import app.video.h265.VideoFileConsumer
import com.google.android.gms.internal.firebase_auth_api.ej_2
import com.instabug.crash.models.a_2
import com.instabug.library.d_2
import crashes.Logger
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.j_2
import io.reactivex.plugins.RxJavaPlugins
import persistence.CrashSaver
import schedulers.SchedulerProvider
import storage.StorageUtils
import java.io.File
import java.io.IOException

/**
 * obj must match taskType, a Context for any nonzero value and a CrashCleaner for zero, or the
 * cast in run throws ClassCastException.
 */
class BackgroundCleanupTask(@JvmField val obj: Any, @JvmField val taskType: Int) : Runnable {
  override fun run() {
    when {
      taskType != 0 -> {
        val context = obj as Context
          val vusfFile : File = File(StorageUtils.getBaseDir(context) + "/vusf/")
          // The .nomedia marker, which tells the Android media scanner to skip the folder, is
          // written only when the directory is newly made; an existing directory is used as it is.
          if (!vusfFile.exists()) {
              vusfFile.mkdirs()
              val nomediaFile : File = File(vusfFile, ".nomedia")

              try {
                  nomediaFile.createNewFile()
              } catch (e : IOException) {
                  e.printStackTrace()
              }
          }

          val vusf : FileListSource = FileListSource(vusfFile)
          // The two streams are subscribed independently, each on the scheduler from
          // SchedulerProvider.io().
          RxJavaPlugins.onAssembly(j_2(vusf)).subscribeOn(SchedulerProvider.io())
                  .subscribe(VideoFileConsumer(), Functions.e)
          val stepsDir : File = CaptureUtils.getCaptureDir(context)
          val steps : CaptureFileSource = CaptureFileSource(stepsDir)
          RxJavaPlugins.onAssembly(j_2(steps)).subscribeOn(SchedulerProvider.io())
                  .subscribe(StepsCleanupConsumer(), Functions.e)

      }
      else -> {
        val crashCleaner : CrashCleaner = obj as CrashCleaner
        // Holding the CrashFiles class lock keeps this scan from interleaving with other code that
        // synchronizes on the same class.
        synchronized(CrashFiles::class.java) {
            val listANR : MutableList<File> = FileScanner.findFilesWithPrefix("files:crash_state:")
            if (!listANR.isEmpty()) {
                ej_2.o("IBG-CR", "Found " + listANR.size + " stale crash state files on disk, cleaning ...")

                val listCrash : MutableList<String> = Logger.getCrashStateNames()
                for (file : File in listANR) {
                    try {
                        // A state file is kept only while some stored crash still refers to it
                        var delete = false
                        val iterator : MutableIterator<String?> = listCrash.iterator() as MutableIterator<String>
                        while (iterator.hasNext()) {
                            val currentCrashName : String? = iterator.next()
                            val currentANRName : String? = file.name
                            // The part of the file name after crash_state and one separator
                            // character is matched as a substring; for crash_state_123 that is
                            // 123, so any crash name containing 123 keeps the file, and delete set
                            // to true here means keep.
                            if (currentCrashName!!.contains(currentANRName!!.substring(
                                        "crash_state".length + file.name.indexOf("crash_state") + 1))) {
                                delete = true
                                break
                            }
                            delete = false
                        }
                        // With no stored crash names, delete stays false and every matching file
                        // is removed.
                        if (!delete) {
                            if (file.delete()) {
                                ej_2.o("IBG-CR", "file " + file.name + " is deleted")
                            } else {
                                ej_2.o("IBG-CR", "file " + file.name + " is not deleted")
                            }
                        }
                    } catch (exception : Exception) {
                        ej_2.g("IBG-CR", "Error: " + exception.message + " while cleaning stale ANR state files")
                        Logger.log(0, "can't clean " + "Stale Crashes State Files", exception)
                    }
                }
            }
        }
        val crashCount : Int = Logger.getCrashCount()
        if (crashCount > 0) {
          // Trimming runs only above 100 stored crashes and only when d_2.b() is non-null; with
          // 103 keys, three are taken from the front of the list.
          if (crashCount > 100) {
            if (d_2.b() != null) {
              val crashKeys : MutableList<String> = Logger.getCrashKeys()
              while (crashKeys.size > 100) {
                val crashKey : String? = crashKeys[0]
                val crash : a_2? = Logger.getCrash(d_2.b(), crashKey)
                // A key whose crash cannot be loaded is just dropped from the local list, so the
                // loop still advances.
                if (crash == null) {
                  ej_2.g("IBG-CR",
                    "Something went wrong while retrieving crash $crashKey while trimming crashes")
                  crashKeys.removeAt(0)
                } else {
                  // The attachment and crash state are removed only when their identifiers are
                  // present, while the crash record itself is always deleted.
                  val uuid = crash.e?.L
                  if (uuid != null) {
                    CrashFiles.deleteAttachment(uuid)
                  }
                  CrashFiles.deleteCrash(crash)
                  val id : String? = crash.a
                  if (id != null) {
                    Logger.deleteCrashState(id)
                  }
                  crashKeys.removeAt(0)
                }
              }
            }
          }
          // The CrashSaver singleton is created lazily under its class lock, and save runs after
          // the lock is released.
          val crashSaver = synchronized(CrashSaver::class.java) {
              if (CrashSaver.instance == null) {
                  CrashSaver.instance = CrashSaver()
              }
              CrashSaver.instance
          }
          crashSaver.save()
        }
      }
    }
  }
}
