/*
 * LinearLayout forced to a 4:3 shape: its height is computed from its measured width after normal
 * measuring.
 */
package cz.o2.smartbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/* Layout 4:3 */
public class LinearLayout4To3 extends LinearLayout {
    public LinearLayout4To3(Context context) {
        super(context);
    }

    public LinearLayout4To3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayout4To3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Multiplying by 0.75 and truncating gives, for example, a height of 600 for a width of
        // 801.
        int height = (int) ((float) width * 0.75f);
        setMeasuredDimension(width, height);
    }
}
