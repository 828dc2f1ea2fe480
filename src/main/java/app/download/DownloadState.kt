/*
 * Closed set of download states: waiting, idle, progress counts, a finished APK file, or a
 * failure.
 */
package app.download

import java.io.File

sealed class DownloadState {
    object Pending : DownloadState()
    object Idle : DownloadState()
    data class Downloading(val max: Int, val progress: Int) : DownloadState()
    class ApkReady(val apk: File) : DownloadState()
    data class Error(val e: Throwable) : DownloadState()
}
