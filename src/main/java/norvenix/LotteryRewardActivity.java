package norvenix;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen the VIP lottery opens once its rewarded ad has been watched (LotteryActivity finishes
 * behind it, so back returns to the screen before the lottery). Nothing in the tree says what it
 * shows; it holds no members of its own.
 */
public final class LotteryRewardActivity extends AppCompatActivity {
}
