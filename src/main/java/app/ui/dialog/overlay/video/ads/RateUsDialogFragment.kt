/*
 * Shows a non-cancelable rating dialog with a row of five tappable stars, a Lottie animation, and
 * close, later and action buttons. Picking a star enables the action button. The button's first
 * tap only swaps the button and description texts for the five-star or lower wording and locks the
 * stars. Its second tap sends five-star raters to an app market and everyone else to a help web
 * page, then dismisses. A companion flag holds this two-step state for every instance and is reset
 * on dismiss, and each tap is logged through AnalyticsEvents with the current rating.
 */
package app.ui.dialog.overlay.video.ads

import app.config.remote.RemoteConfigFlags
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norvenix.RetryLottieView
import norvenix.WebShareActivity
import com.filter.camera.lite.R
import app.analytics.event.AnalyticsEvents
import app.rate.prefs.RateUsPrefs
import app.ui.dialog.overlay.util.dpToPx
import app.photo.complete.core.service.market.AppMarket
import app.ui.dialog.toast.showToast

class RateUsDialogFragment : DialogFragment() {
    /**
     * Package of the preferred market app. When it is null or not installed, the five-star path
     * falls back to the default market reported by AppMarket.
     */
    var marketPackage: String? = null

    private val fiveStars = 5
    /**
     * Created on first use. The callback ignores the rating value; it enables the action button,
     * recolors its background and logs a score event. The cast assumes that background is a
     * GradientDrawable.
     */
    private val ratingAdapter by lazy {
        RatingAdapter { rating ->
            view?.findViewById<TextView>(R.id.tvGoFeedBack)!!.isEnabled = true
            (view?.findViewById<TextView>(R.id.tvGoFeedBack)?.background as GradientDrawable).setColor(Color.parseColor("#FF54B5"))
            reportAction("score")

        }
    }

    companion object {
        /**
         * Kept in the companion, so it is shared by all instances of this dialog rather than held
         * per dialog. onDismiss sets it back to true, and RatingAdapter reads it to lock the
         * stars.
         */
        private var isFirstClick = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The decor view gets 30 dp of padding on the left and right, so with MATCH_PARENT width
        // the content sits inset from the screen edges. The transparent window background leaves
        // only the inflated layout visible.
        dialog?.window?.let { window ->
            val horizontalMargin = window.context.dpToPx(30f).toInt()
            window.decorView.setPadding(horizontalMargin, 0, horizontalMargin, 0)
            window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Neither outside touches nor back cancel the dialog, so it closes only through the close,
        // later and action buttons.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        return inflater.inflate(R.layout.mv, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Listeners are cleared so the dialog object keeps no callbacks after the fragment is
        // destroyed.
        dialog?.setOnCancelListener(null)
        dialog?.setOnDismissListener(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A running animation is stopped and its listeners are dropped before the dialog goes
        // away.
        view?.findViewById<RetryLottieView>(R.id.lottie_view)?.let {
            if (it.visibility == View.VISIBLE && it.isAnimating()) {
                it.cancelAnimation()
                it.removeAllAnimatorListeners()
            }
        }
        // Resetting the shared flag and disabling and greying the button means the next showing
        // starts at the first-tap step, with the button inactive until a star is picked.
        isFirstClick = true
        view?.findViewById<TextView>(R.id.tvGoFeedBack)!!.isEnabled = false
        (view?.findViewById<TextView>(R.id.tvGoFeedBack)?.background as GradientDrawable).setColor(Color.parseColor("#E4E4E4"))
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Images referenced by the animation are loaded from the anim assets folder.
        view.findViewById<RetryLottieView>(R.id.lottie_view)!!.imageAssetsFolder = "anim"
        view.findViewById<RetryLottieView>(R.id.lottie_view)!!.setAnimation(R.raw.o)
        view.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            reportAction("close")
            logAction("close", marketPackage)
            dismissAllowingStateLoss()
        }
        view.findViewById<TextView>(R.id.tvLater)?.setOnClickListener {
            reportAction("later")
            logAction("later", marketPackage)
            dismissAllowingStateLoss()
        }
        view.findViewById<TextView>(R.id.tvGoFeedBack)?.setOnClickListener {
            // 0 when no star has been picked, otherwise 1 to 5.
            val rating = ratingAdapter.getRating()

            // The first tap only updates the texts, the next one acts on the rating
            if (isFirstClick) {
                // A rating of 0 matches neither branch, yet the flag below still flips, so the
                // next tap goes straight to the feedback path.
                if (rating >= fiveStars) {
                    this.view?.findViewById<TextView>(R.id.tvGoFeedBack)?.text = resources.getString(R.string.aj8,)
                    this.view?.findViewById<TextView>(R.id.tv_desc)!!.text = resources.getString(R.string.aj6,)


                } else if (rating > 0) {
                    this.view?.findViewById<TextView>(R.id.tvGoFeedBack)?.text = resources.getString(R.string.aj7,)
                    this.view?.findViewById<TextView>(R.id.tv_desc)!!.text = resources.getString(R.string.aj3,)


                }
                isFirstClick = false

            } else {
                if (rating >= fiveStars) {
                    // Taken only when marketPackage is set and that app is installed. KEY_IS_SCORE
                    // is stored after the market is opened.
                    if (marketPackage?.let { it1 -> AppMarket.INSTANCE.isInstalled(requireContext(), it1) } == true) {
                        logAction("market", marketPackage)
                        AppMarket.INSTANCE.openMarket(requireContext(), marketPackage!!)
                        RateUsPrefs.setBoolean(requireContext(), "KEY_IS_SCORE", true)

                    } else {
                        // If there is no default market, a long toast is shown and KEY_IS_SCORE
                        // stays unset. Otherwise the flag is stored and the default market is
                        // opened.
                        val defaultMarket = AppMarket.INSTANCE.getDefaultMarket(requireContext())
                        if (TextUtils.isEmpty(defaultMarket)) {
                            logAction("market", "toast")
                            requireContext().showToast(
                                "您未安装应用市场",
                                Toast.LENGTH_LONG
                            )
                        } else {
                            RateUsPrefs.setBoolean(requireContext(), "KEY_IS_SCORE", true)
                            AppMarket.INSTANCE.openMarket(requireContext(), defaultMarket)
                            logAction("market", defaultMarket)
                        }
                    }
                } else {
                    logAction("feedback", marketPackage)
                    // Ratings 1 to 4 open WebShareActivity on the remote help URL, with
                    // FLAG_ACTIVITY_NEW_TASK added to the intent.
                    val intent = Intent(context, WebShareActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("extra_title", getString(R.string.v9))
                    intent.putExtra("extra_url", RemoteConfigFlags.getHelpUrl())
                    startActivity(intent)
                }
                // Every second tap ends the dialog, whichever branch ran.
                dismissAllowingStateLoss()
            }
        }

        setupRatingBar()
        AnalyticsEvents.logNamedOnly("market_score_dialog")
    }

    /**
     * Any exception from the base show, such as one from showing after the host state was saved,
     * is dropped, so the call leaves no dialog instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (_: Exception) {
        }
    }

    /**
     * Picks the analytics event name from the current rating: exactly 5 gives the five-star name,
     * and anything from 0 to 4 gives the below-five name.
     */
    private fun dialogName(): String {
        val rating = ratingAdapter.getRating()
        return if (rating >= fiveStars) {
            "five_stars_dialog"
        } else {
            "Below_five_dialog"
        }
    }

    /**
     * Lays the five star items out in one horizontal row, and does nothing if the fragment has no
     * context.
     */
    private fun setupRatingBar() {
        context?.let {
            view?.findViewById<RecyclerView>(R.id.rating_bar)?.layoutManager =
                LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            view?.findViewById<RecyclerView>(R.id.rating_bar)?.adapter = ratingAdapter
        }
    }

    /**
     * For the five-star event, the source field is either the literal toast marker or the channel
     * name AppMarket gives for pkg; for lower ratings it is an empty string. Example: rating 3
     * with action later logs Below_five_dialog with an empty source and rating 3.
     */
    private fun logAction(action: String, pkg: String?) {
        val dialogName = dialogName()
        val riFrom = if (dialogName == "five_stars_dialog") {
            if (pkg == "toast") pkg else AppMarket.INSTANCE.getChannelName(pkg)
        } else {
            ""
        }
        AnalyticsEvents.logNamedWithAction(dialogName, riFrom, null, null, null, null,
            ratingAdapter.getRating().toString(), null, null, null, action)
    }

    /**
     * Unlike logAction, always logs under market_score_dialog with no source, whatever the rating.
     */
    private fun reportAction(action: String) {
        AnalyticsEvents.logNamedWithAction("market_score_dialog", null, null, null, null, null,
            ratingAdapter.getRating().toString(), null, null, null, action)
    }

    private class RatingAdapter(private val onRatingSelect: (Int) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Zero-based index of the chosen star, or -1 while none is chosen.
         */
        private var selectedPosition = -1

        /**
         * Maps the index to a rating from 1 to 5, so an index of -1 gives 0.
         */
        fun getRating(): Int {
            return selectedPosition + 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.sa, parent, false)
            return StarViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
            if (holder is StarViewHolder) {
                holder.star.setOnClickListener {
                    // Once the first action-button tap has cleared isFirstClick, star taps are
                    // ignored, locking the rating that the changed texts describe.
                    if (!isFirstClick) {
                        return@setOnClickListener
                    }
                    // The bound position is stored directly, and notifyDataSetChanged rebinds
                    // every star so the selected state below is refreshed across the whole row.
                    selectedPosition = position
                    onRatingSelect(selectedPosition + 1)
                    notifyDataSetChanged()
                }

                holder.star.setImageResource(R.drawable.oz)
                // Every star up to and including the chosen one is marked selected. Choosing the
                // third star (position 2) selects positions 0, 1 and 2, giving rating 3.
                holder.star.isSelected = position <= selectedPosition
            }
        }

        /**
         * Fixed at five stars, matching fiveStars in the fragment.
         */
        override fun getItemCount(): Int = 5

        class StarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val star: ImageView = view.findViewById<ImageView>(R.id.a1l)!!
        }
    }
}
