package cz.o2.smartbox.utility.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearManager extends LinearLayoutManager {
	/**
	 * Scratch array reused for every child. If measuring a child fails, it still holds the
	 * previous child's values, and those get added again.
	 */
	private int[] childDimensions = new int[2];

	public WrapContentLinearManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	@Override
	public void a(RecyclerView.w recycler, RecyclerView.b0 state, int widthSpec,
	                      int heightSpec) {
		int widthMode = View.MeasureSpec.getMode(widthSpec);
		int heightMode = View.MeasureSpec.getMode(heightSpec);
		int widthSize = View.MeasureSpec.getSize(widthSpec);
		int heightSize = View.MeasureSpec.getSize(heightSpec);

		int width = 0;
		int height = 0;
		// Measures every child up front so the list can size itself to its content.
		for (int i = 0; i < j(); i++) {
			// In this branch widths are summed along the row. The height comes from the first
			// child only, so taller later children are clipped.
			if (I() == 0) {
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

		// An EXACTLY spec from the parent always overrides the measured content size.
		width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
		height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;

		c(width, height);
	}

	private void measureChild(RecyclerView.w recycler, int position, int widthSpec, int heightSpec, int[]
			dimensions) {
		try {
			View view = recycler.d(position);
			// The view is handed back to the recycler right after measuring, so nothing stays
			// attached.
			recycler.a(view, position);
			if (view != null) {
				RecyclerView.q p = (RecyclerView.q) view.getLayoutParams();

				int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
						o() + p(), p.width);
				int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
						q() + n(), p.height);
				view.measure(childWidthSpec, childHeightSpec);
				dimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
				dimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;

				recycler.b(view);
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
