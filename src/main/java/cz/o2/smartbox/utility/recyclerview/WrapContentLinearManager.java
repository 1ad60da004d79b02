/*
 * Measures a linear RecyclerView by measuring every adapter item itself, so the list can size to
 * its content. onMeasure adds up child sizes along the orientation and takes the cross size from
 * the first item. It relies on measureChild, which fetches, binds, measures and recycles one view
 * and writes its size into the shared childDimensions array. An EXACTLY parent spec overrides the
 * computed size on that axis.
 */
package cz.o2.smartbox.utility.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearManager extends LinearLayoutManager {
	/**
	 * Reused output buffer: index 0 holds the width and index 1 the height of the last measured
	 * child, margins included.
	 */
	private int[] childDimensions = new int[2];

	public WrapContentLinearManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	@Override
	public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
	                      int heightSpec) {
		int widthMode = View.MeasureSpec.getMode(widthSpec);
		int heightMode = View.MeasureSpec.getMode(heightSpec);
		int widthSize = View.MeasureSpec.getSize(widthSpec);
		int heightSize = View.MeasureSpec.getSize(heightSpec);

		int width = 0;
		int height = 0;
		for (int i = 0; i < getItemCount(); i++) {
			if (getOrientation() == HORIZONTAL) {
				// The child gets an UNSPECIFIED spec along the scroll axis, so its own size counts
				// there; the cross axis gets the parent's spec.
				measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
						heightSpec, childDimensions);

				width += childDimensions[0];
				if (i == 0)
					height = childDimensions[1];

			} else {
				measureChild(recycler, i, widthSpec, View
						.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childDimensions);

				height += childDimensions[1];
				if (i == 0)
					width = childDimensions[0];
			}
		}

		// Under EXACTLY the given size wins; any other mode uses the summed content, so three 50px
		// rows give 150.
		width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
		height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;

		setMeasuredDimension(width, height);
	}

	private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[]
			dimensions) {
		// Any exception is printed and swallowed, and dimensions then keeps the previous child's
		// values.
		try {
			View view = recycler.getViewForPosition(position);
			recycler.bindViewToPosition(view, position);
			if (view != null) {
				RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

				int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
						getPaddingLeft() + getPaddingRight(), p.width);
				int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
						getPaddingTop() + getPaddingBottom(), p.height);
				view.measure(childWidthSpec, childHeightSpec);
				dimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
				dimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;

				// Hands the view back to the recycler so the real layout pass can reuse it.
				recycler.recycleView(view);
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
