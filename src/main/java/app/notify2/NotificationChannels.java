/*
 * Builds Android notification channels for fixed channel ids, and maps numeric message type codes
 * to channel ids. createChannel, usable only on API 26 and above, takes each channel's name and
 * description from string resources and picks its importance by id. getChannelId is a plain lookup
 * with no resource access. The single shared INSTANCE holds no state.
 */
package app.notify2;

import android.app.NotificationChannel;
import android.content.Context;

import androidx.annotation.RequiresApi;

import com.normetra.cameraorpcts.R;

public final class NotificationChannels {
    public static final NotificationChannels INSTANCE = new NotificationChannels();

    @RequiresApi(api = 26)
    public final NotificationChannel createChannel(Context context, String channelID) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT and 2 is IMPORTANCE_LOW, so the
        // photo and store ids are quieter than the community and gift ids.
        int importance;
        String description;
        String name;
        switch (channelID) {
            case "c_id_community_new_update":
                importance = 3;
                name = context.getResources().getString(R.string.a_w);
                description = context.getResources().getString(R.string.a_p);
                break;
            case "c_id_community_praise":
                importance = 3;
                name = context.getResources().getString(R.string.a_x);
                description = context.getResources().getString(R.string.a_q);
                break;
            case "c_id_gift_pack":
                importance = 3;
                name = context.getResources().getString(R.string.a_v);
                description = context.getResources().getString(R.string.a_u);
                break;
            case "c_id_new_photo":
                importance = 2;
                name = context.getResources().getString(R.string.a_y);
                description = context.getResources().getString(R.string.a_r);
                break;
            case "c_id_new_photo_floating_permissions":
                name = context.getResources().getString(R.string.a_z);
                description = context.getResources().getString(R.string.a_s);
                importance = 2;
                break;
            case "c_id_store_res":
                name = context.getResources().getString(R.string.aa0);
                description = context.getResources().getString(R.string.a_t);
                importance = 2;
                break;
            // Unknown ids, including the square message ids that getChannelId returns, get the
            // same name, description and importance as c_id_gift_pack while keeping their own id.
            default:
                importance = 3;
                name = context.getResources().getString(R.string.a_v);
                description = context.getResources().getString(R.string.a_u);
                break;
        }
        // The channel is only built here; it takes effect once it is registered with
        // NotificationManager.createNotificationChannel.
        NotificationChannel notificationChannel = new NotificationChannel(channelID, name, importance);
        notificationChannel.setDescription(description);
        return notificationChannel;
    }

    // Maps a message type code to the id of the channel it is posted on.
    public final String getChannelId(int messageType) {
        // For example, 5100 falls through with 3200 to the friend post channel, and any unlisted
        // code such as 9999 goes to c_id_store_res.
        switch (messageType) {
            case 1100:
            case 1200:
            case 2100:
                return "c_id_square_message_like";
            case 3100:
                return "c_id_square_message_follow";
            case 3200:
            case 5100:
                return "c_id_square_message_friend_post";
            case 4100:
                return "c_id_square_message_win_challenge";
            case 5200:
            case 5400:
            case 6100:
            case 6200:
            case 7400:
                return "c_id_square_message_progress";
            case 5300:
                return "c_id_square_message_rank";
            case 7200:
            case 7300:
                return "c_id_square_message_account";
            default:
                return "c_id_store_res";
        }
    }
}
