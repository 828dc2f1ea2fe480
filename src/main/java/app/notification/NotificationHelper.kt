/*
 * Builds a notification on a fixed channel and cancels a notification by a fixed ID. The companion
 * builder registers the channel itself before building, so callers need only a Context. The
 * instance cancels through a manager fetched once at construction.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat

class NotificationHelper(private val context: Context) {
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private var notificationCount = 0

    fun cancelNotification() {
        // Removes only a notification posted under ID 1; if none is showing, nothing happens.
        notificationManager.cancel(1)
    }

    companion object {
        @SuppressLint("NewApi")
        fun createNotification(context: Context): Notification {
            val CHANNEL_ID = "version_service_id"
            val channelName = "MyApp"
            val channel = NotificationChannel(
                CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT
            )
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Calling this again with the same CHANNEL_ID does not create a second channel.
            notificationManager.createNotificationChannel(channel)


            // 创建一个 NotificationCompat.Builder 对象，并使用它来创建通知
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle("")
                .setContentText("")
                .build()
            return notification
        }
    }
}
