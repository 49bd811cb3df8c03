package norvenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource.ids.ResourceIds;
import app.model.item.ItemData;

/**
 * The type Side tag view.
 */
public class SideTagView extends LinearLayout {

    public View leftLayout;
    public View rightLayout;

    /**
     * The Right tag text.
     */
    public TextView rightTagText;

    /**
     * The Left tag text.
     */
    public TextView leftTagText;

    /**
     * Decides which of the two layouts is visible; setData overwrites it from the item.
     */
    public boolean isLeft = true;  //当前tag view 是在 文字左边还是右边
    public ItemData tagData = null; //当前tag 对应的 item

    /**
     * Passed to updateSide, which does not read it, and nothing shown sets it to true.
     */
    public boolean layoutDone = false; //当前 layout 是否更新过

    /**
     * 设置 点击事件
     * @param listener the listener
     */
    public void setListener(TagListener listener) {
    }

    /**
     * 获取 tag item
     * @return ItemData
     */
    @Override
    public ItemData getTag(){
        // Overrides View.getTag to return the bound item instead of the tag set with setTag.
        return this.tagData;
    }

    /**
     * 设置 数据
     * @param item the item
     */
    public void setData(ItemData item){
        // Both tag texts get the same comment so switching sides needs no rebinding of text.
        this.tagData = item;
        this.leftTagText.setText(item.getComment());
        this.rightTagText.setText(item.getComment());

        //判断当前view 在哪边
        this.isLeft = item.isLeftSide();
        // Must run after isLeft is updated, since updateSide reads the field rather than its
        // argument.
        updateSide(this.layoutDone);

        invalidate();
    }

    /**
     * 设置 是否是 左边
     * @param tB true if 左侧
     */
    public void setIsLeft(boolean tB){
        // Only stores the flag; the visible side changes on the next setData or updateSide call.
        this.isLeft = tB;
    }


    /**
     * Instantiates a new Side tag view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public SideTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a new Side tag view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public SideTagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        /**
         * 初始化 控件
         */
        initViews();
    }

    /**
     * Init views.
     */
    public void initViews() {

        //获取两个 tag
        this.leftTagText = this.findViewById(ResourceIds.left_tag_text);
        this.rightTagText = this.findViewById(ResourceIds.right_tag_text);

        //获取两个view
        this.leftLayout = this.findViewById(ResourceIds.left_layout);
        this.rightLayout = this.findViewById(ResourceIds.right_layout);

    }


    public final void updateSide(boolean layout) {
        // Exactly one of the two layouts is visible after this call.
        if (isLeft) {
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);

        } else {
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface TagListener{

    }
}
