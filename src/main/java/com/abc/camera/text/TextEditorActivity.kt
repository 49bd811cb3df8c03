/*
 * Hosts a text editing screen. The user edits text, picks a color from a horizontal list, toggles
 * a background, and switches between the soft keyboard and a vertical font list; the screen then
 * returns the result to the activity that launched it. onCreate reads the intent extras, applies
 * any incoming StatusItem to the BackgroundedEditText, wires the listeners and builds both lists
 * before showing the keyboard. A global layout listener infers whether the keyboard is open and
 * records the content height that the font panel later pins. textInfo is the baseline that
 * saveText compares against, and saved output goes through TextEditResultHolder, with only an
 * is_new flag in the result intent.
 */
package com.abc.camera.text

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imaging.bitmap.DensityUtils
import app.camera.util.ClickThrottle
import app.common.util.view.SoftKeyboardCloser
import app.common.core.toast.ToastUtil
import com.bramerel.edit.free.data.model.StatusItem
import app.font.ui.picker.ColorSelectedListener
import app.font.ui.picker.TextColorAdapter
import app.font.ui.picker.ReportSinkHolder
import app.font.ui.picker.FontCache as AdLoader2
import app.font.ui.picker.HorizontalSpacingDecoration
import app.font.ui.picker.FontListAdapter
import app.font.ui.picker.TextEditResultHolder
import app.font.ui.core.R
import bolts.Task
import com.abc.camera.text.widget.BackgroundedEditText
import java.util.ArrayList

class TextEditorActivity : AppCompatActivity(), View.OnClickListener, FontListAdapter.AppContextHolder, ColorSelectedListener,
    CompoundButton.OnCheckedChangeListener {

  /**
   * Passed unchanged as the source argument of every report call made by this screen.
   */
  var fromSource: String? = null
    set
  /**
   * Baseline StatusItem from the launching intent, or null for new text; saveText compares against
   * it to detect an unchanged edit.
   */
  var textInfo: StatusItem? = null
    set
  /**
   * Font list position of the current typeface; it goes into currentTextInfo and picks the font
   * list selection.
   */
  private var fontId: Int = 0
  private var colorAdapter: TextColorAdapter? = null
    set
  private var fontAdapter: FontListAdapter? = null
    set
  /**
   * Height of content_view, recorded while the keyboard is open; showFontPanel pins the editor to
   * this height. showKeyboard resets it to 0 so the next keyboard layout records it again.
   */
  private var contentHeight: Int = 0
  /**
   * Stays true unless applyTextInfo receives a non-null StatusItem; saveText sends it back as
   * "is_new".
   */
  private var isNew = true
    get() {
      return field
    }
  /**
   * Character limit enforced by textWatcher; the intent may override it through "max_text".
   */
  private var maxText = 1000
  /**
   * Controls whether the color_chooser row is shown; it comes from the "change_color" extra.
   */
  var changeColor = true
  private var hintText: String? = null
  private val textWatcher: TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
      // Trims overflow after the edit lands. For example, with maxText 1000, pasting up to 1005
      // characters shows the toast and deletes characters 1000 to 1005. At exactly 1000 characters
      // the toast still shows and the delete removes nothing.
      if (s.length >= maxText) {
        ToastUtil.show(
          this@TextEditorActivity,
          getString(R.string.square_report_edit_count, maxText),
          Toast.LENGTH_SHORT
        )
        s.delete(maxText, s.length)
      }
    }
  }

  override fun onBackPressed() {
    // The result is set before super, because super finishes the activity and the caller should
    // see a cancel.
    setResult(Activity.RESULT_CANCELED)
    super.onBackPressed()
  }

  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    // Only the color_type checkbox is registered with this listener; checking it shows the edit
    // text background.
    if (buttonView?.id == R.id.color_type) {
      (findViewById<View>(R.id.edit_text) as BackgroundedEditText).setBackgroundVisible(isChecked)
    }
  }

  override fun onClick(v: View?) {

    // Drops clicks that arrive too quickly, so a double tap cannot save or finish twice.
    if (!ClickThrottle.canClick()) {
      return
    }

    val id = v?.id
    if (id == R.id.img_close) {
      setResult(Activity.RESULT_CANCELED)
      finish()
      // Reported after finish(), which only schedules teardown, so the watcher is still reachable
      // here.
      ReportSinkHolder.INSTANCE.watcher?.reportFull("cancel_btn", "text_edit_page", null, fromSource)
    } else if (id == R.id.img_save) {
      saveText()
      ReportSinkHolder.INSTANCE.watcher?.reportFull("save_btn", "text_edit_page", null, fromSource)
    } else if (id == R.id.edit_text) {
      showKeyboard()
    } else if (id == R.id.view_keyboard) {
      // view_keyboard's selected state is kept in sync by the layout listener in observeKeyboard,
      // so it reflects whether the keyboard looks open.
      if (findViewById<View>(R.id.view_keyboard)!!.isSelected) {
        closeKeyboard()
      } else {
        showKeyboard()
      }
    } else if (id == R.id.view_text) {
      // view_text is selected only while the font panel is showing, so the same button toggles it.
      if (findViewById<View>(R.id.view_text)!!.isSelected) {
        hideFontPanel()
      } else {
        showFontPanel()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_text_editor)

    // "text_info" and "form_source" must match the keys written by the companion start functions.
    val info = intent.getParcelableExtra<StatusItem>("text_info")
    fromSource = intent.getStringExtra("form_source")
    maxText = intent.getIntExtra("max_text", 1000)
    changeColor = intent.getBooleanExtra("change_color", true)
    hintText = intent.getStringExtra("hint_text")

    // applyTextInfo must run before setupFontList and setupColorList. Those read fontId and the
    // edit text's current color to preselect the incoming style.
    applyTextInfo(info)
    observeKeyboard()
    bindClickListeners()

    setupColorList()
    setupFontList()

    // Opening the keyboard first leaves the font panel hidden until the user asks for it.
    showKeyboard()
  }

  override fun onDestroy() {
    SoftKeyboardCloser.close(this)
    super.onDestroy()
    (AdLoader2.Companion as AdLoader2.Companion).clearCache()
  }

  public override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    val info = if (savedInstanceState == null) {
      null
    } else {
      savedInstanceState.getParcelable<StatusItem>("text_info")
    }
    val baseline = textInfo
    val wasNew = isNew
    // Reapplies the snapshot saved by onSaveInstanceState. This overwrites textInfo and isNew, so
    // both are captured beforehand.
    applyTextInfo(info)
    // 更新状态
    if (textInfo != null) {
      if (fontAdapter != null) {
        // StatusItem's color field holds the font position and index holds the color value,
        // matching how applyTextInfo reads them.
        fontAdapter!!.setSelectedPosition(textInfo!!.color)
      }
      if (fontAdapter != null) {
        fontAdapter!!.notifyDataSetChanged()
      }
      if (colorAdapter != null) {
        colorAdapter!!.selectColor(textInfo!!.index)
      }
      if (colorAdapter != null) {
        colorAdapter!!.notifyDataSetChanged()
      }
    }
    // Restoring the originals keeps the no-change check and is_new tied to the launching intent
    // rather than to the restored snapshot.
    textInfo = baseline
    isNew = wasNew
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Stores the live editor state under the same key as the intent extra, so
    // onRestoreInstanceState can reuse applyTextInfo.
    outState.putParcelable("text_info", currentTextInfo())
    super.onSaveInstanceState(outState)
  }

  override fun onStart() {
    super.onStart()
    ReportSinkHolder.INSTANCE.watcher?.reportBasic("text_edit_page", fromSource.orEmpty())
  }

  @SuppressLint("WrongConstant")
  fun hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the edit text's window token, so it hides whatever keyboard is attached to this window.
    imm.hideSoftInputFromWindow((findViewById<View>(R.id.edit_text) as EditText).windowToken, 0)
  }

  override fun onColorSelected(color: Int) {
    (findViewById<View>(R.id.edit_text) as BackgroundedEditText).setColor(color)
  }

  fun closeKeyboard() {
    hideKeyboard()
  }

  @SuppressLint("WrongConstant")
  fun showKeyboard() {
    // Focus is requested first because showSoftInput acts on the focused view.
    findViewById<View>(R.id.edit_text)!!.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
      .showSoftInput(findViewById(R.id.edit_text), InputMethodManager.SHOW_IMPLICIT)
    // Zeroing this lets the next keyboard layout pass record a fresh content height.
    contentHeight = 0
    // restore the editing layout once the keyboard has had time to appear
    Task.delay(500).continueWith({
      (findViewById<View>(R.id.content_view)!!.layoutParams as LinearLayout.LayoutParams)
        .apply {
          // After 500 ms on the UI thread, the editor takes the spare space again and the font
          // list is hidden. ADJUST_RESIZE then lets the keyboard shrink the window.
          this.weight = 1.0f
        }

      (findViewById<View>(R.id.bottom_layout)!!.layoutParams as LinearLayout.LayoutParams)
        .apply {
          this.weight = 0.0f
        }

      findViewById<View>(R.id.recycler_font)!!.visibility = View.GONE

      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }, Task.UI_THREAD_EXECUTOR)
  }

  private fun bindClickListeners() {
    findViewById<View>(R.id.img_close)!!.setOnClickListener(this)
    findViewById<View>(R.id.img_save)!!.setOnClickListener(this)
    findViewById<View>(R.id.edit_text)!!.setOnClickListener(this)
    findViewById<View>(R.id.view_keyboard)!!.setOnClickListener(this)
    findViewById<View>(R.id.view_text)!!.setOnClickListener(this)
    findViewById<CheckBox>(R.id.color_type)!!.setOnCheckedChangeListener(this)
  }

  private fun showFontPanel() {
    findViewById<TextView>(R.id.view_text)!!.isSelected = true
    (findViewById<View>(R.id.content_view)!!.layoutParams as LinearLayout.LayoutParams)
      .apply {
        // Fixes the editor at the height recorded while the keyboard was open, so the bottom panel
        // with the font list fills the area the keyboard used.
        this.weight = 0.0f
        this.height = contentHeight
      }

    (findViewById<View>(R.id.bottom_layout)!!.layoutParams as LinearLayout.LayoutParams)
      .apply {
        this.weight = 1.0f
      }

    hideKeyboard()

    // ADJUST_NOTHING is set so that hiding the keyboard does not resize the window while the panel
    // takes that space.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

    findViewById<View>(R.id.recycler_font)!!.visibility = View.VISIBLE
  }

  private fun saveText() {
    val result = Intent()
    val text = (findViewById<View>(R.id.edit_text) as EditText).text
    val hint = (findViewById<View>(R.id.edit_text) as EditText).text
    // Both values are read from the edit text's content, so this passes only when the text is
    // non-blank.
    if (!TextUtils.isEmpty(hint?.trim()) && !TextUtils.isEmpty(text.toString())) {
      // no change apply
      if (textInfo != null && textInfo == currentTextInfo()) {
        setResult(Activity.RESULT_CANCELED)
        finish()
        return
      }
      TextEditResultHolder.INSTANCE.setStatusItem(currentTextInfo())
      // The styled text is rendered to a bitmap and shared through the holder rather than the
      // intent.
      TextEditResultHolder.INSTANCE.setBitmap((findViewById<View>(R.id.edit_text) as BackgroundedEditText).toBitmap())
      // isNew stays true unless a StatusItem was passed in the intent; saved state does not change it.
      result.putExtra("is_new", isNew)
      setResult(RESULT_OK, result)
    } else {
      // Blank text counts as a cancel.
      setResult(Activity.RESULT_CANCELED)
    }
    finish()
  }

  private fun hideFontPanel() {
    findViewById<TextView>(R.id.view_text)!!.isSelected = false
    (findViewById<View>(R.id.content_view)!!.layoutParams as LinearLayout.LayoutParams)
      .apply {
        this.weight = 1.0f
      }

    (findViewById<View>(R.id.bottom_layout)!!.layoutParams as LinearLayout.LayoutParams)
      .apply {
        this.weight = 0.0f
      }

    findViewById<View>(R.id.recycler_font)!!.visibility = View.GONE

    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
  }

  override fun onFontSelected(typeface: Typeface?, position: Int) {
    // Records the selection so that currentTextInfo and saved state carry the chosen font.
    fontId = position
    (findViewById<View>(R.id.edit_text) as BackgroundedEditText).typeface = typeface
  }

  fun loadTypeface(position: Int): Typeface {
    val fontNames = resources.getStringArray(R.array.fontName)
    // Out-of-range positions fall back to the first font. With five font names, position 7
    // resolves to index 0.
    val index = if (position < fontNames.size && position >= 0) {
      position
    } else 0
    return (FontListAdapter.Companion as FontListAdapter.Companion).getTypeface(this, fontNames[index])
  }

  private fun setupFontList() {
    val layoutManager = LinearLayoutManager(this)
    layoutManager.orientation = LinearLayoutManager.VERTICAL
    findViewById<RecyclerView>(R.id.recycler_font)!!.layoutManager = layoutManager
    this.fontAdapter = FontListAdapter()
    val fonts = resources.getStringArray(R.array.fontName)
    fontAdapter?.setFontNames(fonts.toMutableList() as ArrayList<String>)
    fontAdapter?.setFontTypeFaceSelectListener(this)
    // fontId is already set by applyTextInfo at this point, so the incoming font is preselected.
    fontAdapter?.setSelectedPosition(fontId)
    findViewById<RecyclerView>(R.id.recycler_font)!!.adapter = fontAdapter
  }

  private fun currentTextInfo(): StatusItem {
    // Builds a snapshot in StatusItem's positional order: text, color, background flag, then font
    // position.
    return StatusItem(
      (findViewById<View>(R.id.edit_text) as EditText).text.toString(),
      (findViewById<View>(R.id.edit_text) as BackgroundedEditText).currentColor,
      (findViewById<View>(R.id.edit_text) as BackgroundedEditText).isBackgroundVisible,
      fontId
    )
  }

  // to change edit & toolbar panel
  private fun observeKeyboard() {
    findViewById<View>(R.id.ll_container)!!
      .viewTreeObserver
      .addOnGlobalLayoutListener {
        val root = findViewById<View>(R.id.ll_container)

        if (root != null) {
          // The gap between the root view and the container is read as the keyboard's height. For
          // example, a 2200 px root and a 1300 px container give a 900 px gap. At density 3 that
          // exceeds the 200 dp (600 px) threshold, so the keyboard counts as open.
          val heightDiff = root.rootView.height - root.height
          val contentViewTop = DensityUtils.dpToPx(this, 200f)

          if (heightDiff > contentViewTop) {
            // 记录contentview的高度
            if (contentHeight == 0) {
              // Recorded only once per showKeyboard cycle, so later layouts with the keyboard open
              // keep the first height.
              contentHeight = findViewById<View>(R.id.content_view)!!.height
            }
            findViewById<ImageView>(R.id.view_keyboard)!!.isSelected = true
            // Deselected because an open keyboard means the font panel is not showing.
            findViewById<View>(R.id.view_text)!!.isSelected = false
          } else {
            findViewById<ImageView>(R.id.view_keyboard)!!.isSelected = false
          }
        }
      }
  }

  private fun applyTextInfo(info: StatusItem?) {
    if (info != null) {
      this.textInfo = info
      // A StatusItem passed in means an existing item is being edited, so the result later reports
      // is_new as false.
      isNew = false
      (findViewById<View>(R.id.edit_text) as BackgroundedEditText).setText(info.label)
      (findViewById<View>(R.id.edit_text) as BackgroundedEditText).setColor(info.index)
      (findViewById<View>(R.id.edit_text) as BackgroundedEditText).setBackgroundVisible(info.isSelected)
      // StatusItem's color field is used as the font position here, so the typeface and fontId
      // follow it.
      fontId = info.color
      (findViewById<View>(R.id.edit_text) as BackgroundedEditText).typeface = loadTypeface(info.color)
      (findViewById<View>(R.id.color_type) as CheckBox).isChecked = info.isSelected
    }
    // This runs on every call, including when info is null, so the limit, hint and color row
    // visibility also apply to new text.
    findViewById<EditText>(R.id.edit_text)!!.addTextChangedListener(textWatcher)
    findViewById<EditText>(R.id.edit_text)!!.setHint(hintText ?: "")
    findViewById<LinearLayout>(R.id.color_chooser)!!.visibility = if (changeColor) View.VISIBLE else View.GONE
  }

  private fun setupColorList() {
    val layoutManager = LinearLayoutManager(this)
    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
    findViewById<RecyclerView>(R.id.recycler_color)!!.layoutManager = layoutManager
    findViewById<RecyclerView>(R.id.recycler_color)!!
      .addItemDecoration(HorizontalSpacingDecoration(this))
    this.colorAdapter = TextColorAdapter()
    val colors = resources.getIntArray(R.array.font_txt_color)
    colorAdapter?.setColors(colors.toMutableList() as ArrayList<Int>)
    colorAdapter?.setActionHandler(this)
    // Preselects the color that applyTextInfo already set on the edit text.
    colorAdapter?.selectColor(findViewById<BackgroundedEditText>(R.id.edit_text)!!.currentColor)
    findViewById<RecyclerView>(R.id.recycler_color)!!.adapter = colorAdapter
  }

  companion object {
    /**
     * Launches the editor without the option extras, so onCreate falls back to a limit of 1000, a
     * visible color row and no hint.
     */
    fun start(context: Activity, fromSource: String, requestCode: Int, textInfo: StatusItem?) {
      val params = Intent(context, TextEditorActivity::class.java)
        .apply {
          putExtra("form_source", fromSource)
          if (textInfo != null) {
            putExtra("text_info", textInfo)
          }
        }
      context.startActivityForResult(params, requestCode)
    }

    /**
     * Launches the editor with the text limit, the color row visibility and the hint set
     * explicitly.
     */
    fun startWithOptions(
      context: Activity, fromSource: String, requestCode: Int,
      textInfo: StatusItem?, maxText: Int, changeColor: Boolean, hintText: String? = null
    ) {
      val params = Intent(context, TextEditorActivity::class.java).apply {
        putExtra("form_source", fromSource)
        if (textInfo != null) {
          putExtra("text_info", textInfo)
        }
        putExtra("max_text", maxText)
        putExtra("change_color", changeColor)
        // A null hint is still written here; onCreate then reads null, and applyTextInfo shows an
        // empty hint.
        putExtra("hint_text", hintText)
      }
      context.startActivityForResult(params, requestCode)
    }
  }
}
