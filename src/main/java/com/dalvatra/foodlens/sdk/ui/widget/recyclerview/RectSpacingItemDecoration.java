/*
 * Spaces RecyclerView items laid out by a grid or staggered grid manager, and applies offsets only
 * in vertical orientation. When horizontal spacing is positive, the constructor pads the recycler
 * view by half of it on each side and turns off clipping to padding. The per-item offsets are
 * computed against that padding. Subclasses decide through isFillSpacing which staggered positions
 * span edge to edge, and may override isVerticalRect to pick items that get no vertical spacing.
 * Any other layout manager gets zero offsets.
 */
package com.dalvatra.foodlens.sdk.ui.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView that has spacing between one item to another.
 */
public abstract class RectSpacingItemDecoration extends RecyclerView.ItemDecoration {

	/**
	 * Compared with the staggered grid manager's orientation; only that orientation gets offsets.
	 */
	public static final int VERTICAL = 1;

	private int mVerticalSpacing;
	private int mHorizontalSpacing;

	public RectSpacingItemDecoration(RecyclerView recyclerView, int verticalSpacing, int horizontalSpacing) {
		mVerticalSpacing = verticalSpacing;
		mHorizontalSpacing = horizontalSpacing;

		if (mHorizontalSpacing > 0)	{
			recyclerView.setClipToPadding(false);
			recyclerView.setHasFixedSize(false);
			recyclerView.setPadding(mHorizontalSpacing/2,0, mHorizontalSpacing/2, 0);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// The base call clears outRect, so branches that set nothing leave every offset at zero.
		super.getItemOffsets(outRect, view, parent, state);
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

		if (layoutManager instanceof StaggeredGridLayoutManager) {
			getStaggeredGridLayoutManagerItemOffsets(outRect, view, parent, state);
		} else if (layoutManager instanceof GridLayoutManager) {
			getGridLayoutManagerItemOffsets(outRect, view, parent, state);
		}

	}

	public abstract boolean isFillSpacing(int position);

	public boolean isVerticalRect(int position){
		return position == 0;
	}

	public void getStaggeredGridLayoutManagerItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

		StaggeredGridLayoutManager mLayoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
		int itemCount = mLayoutManager.getItemCount();

		int position = mLayoutManager.getPosition(view);
		int orientation = mLayoutManager.getOrientation();

		// Only the final item gets bottom spacing, which closes the gap under the list.
		boolean isBottom = position >= itemCount - 1;

		if (orientation == VERTICAL) {

			// Full-span items pull out by the half padding so they reach the recycler view's
			// edges. With horizontal spacing 16, the padding is 8 on each side and these items get
			// left and right offsets of -8. Other items get 8, which makes 16 between columns and
			// 16 at each edge.
			if (isFillSpacing(position)) {
				outRect.left = outRect.right =  - (mHorizontalSpacing/2);
			} else if (mHorizontalSpacing > 0){
				outRect.left = mHorizontalSpacing/2;
				outRect.right = mHorizontalSpacing/2;
			}


			// By default position 0 gets no top or bottom offset. When vertical spacing is zero,
			// the else branch also gives zero.
			if (isVerticalRect(position) && mVerticalSpacing > 0){
				outRect.top = 0;
				outRect.bottom = 0;
			} else {
				outRect.top = mVerticalSpacing;
				outRect.bottom = isBottom ? mVerticalSpacing : 0;
			}

		}
	}


	public void getGridLayoutManagerItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

		GridLayoutManager mLayoutManager = (GridLayoutManager) parent.getLayoutManager();
		int itemCount = mLayoutManager.getItemCount();

		int position = mLayoutManager.getPosition(view);
		int cols = mLayoutManager.getSpanCount();
		int orientation = mLayoutManager.getOrientation();

		boolean isBottom = position >= itemCount - 1;

		if (orientation == GridLayoutManager.VERTICAL) {

			// Each item gets spacing above it, and the last item also gets spacing below. For
			// example, spacing 8 with 5 items gives item 4 top 8 and bottom 8.
			if (mVerticalSpacing > 0){
				outRect.top = mVerticalSpacing;
				outRect.bottom = isBottom  ? mVerticalSpacing : 0;
			}

			if (mHorizontalSpacing > 0) {
				outRect.left = mHorizontalSpacing;
				// Items outside the last column drop their right offset, so neighbouring columns share a
				// single gap. With 2 columns and spacing 8: item 0 is left 8, right 0, and item 1
				// is left 8, right 8.
				if (cols > 1 && !isBottom && position % cols != cols - 1){
					outRect.right = 0;
				} else {
					outRect.right = mHorizontalSpacing;
				}
			}
		}

	}

}
