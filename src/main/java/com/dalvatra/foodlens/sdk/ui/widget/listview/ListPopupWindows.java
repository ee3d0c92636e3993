/*
 * Builds ready-to-show drop-down popups whose rows are a fixed list of strings, taken either from
 * an array resource or passed in directly. Each factory wraps the strings in an anonymous
 * BaseAdapter and hands it, with the caller's click listener, to BaseListPopupWindow.create. It
 * then anchors the popup, aligns it to the anchor's top right, and fixes its width from a
 * dimension resource, which replaces the wrap-content width set in the popup's own init.
 */
package com.dalvatra.foodlens.sdk.ui.widget.listview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.ArrayRes;

import com.dalvatra.foodlens.sdk.R;
import com.dalvatra.foodlens.sdk.ui.widget.listview.holder.ListTextViewHolder;

public class ListPopupWindows {

	public static BaseListPopupWindow create(Context context, View anchor, @ArrayRes int arrIds, AdapterView.OnItemClickListener onItemClickListener) {
		// Passes no holder class, so rows fall back to ListTextViewHolder.
		return create(context, anchor, arrIds, onItemClickListener, null);
	}

	public static BaseListPopupWindow create(Context context, final View anchor, @ArrayRes int arrIds, AdapterView.OnItemClickListener onItemClickListener,
											 final Class<? extends BaseListViewHolder> holder) {

		// getCount is this array's length and getItem returns its strings by row index.
		final String[] strArrays = context.getResources().getStringArray(arrIds);

		BaseListPopupWindow baseListViewWindow = BaseListPopupWindow.create(context, new BaseAdapter() {

			@Override
			public Context getContext() {
				return context;
			}

			@Override
			public BaseListViewHolder getBaseViewHolder() {
				// A new holder is created reflectively on each call. A null class, as passed by
				// the four-argument overload, or a class that cannot be instantiated throws; that
				// exception is caught and the default text holder is used.
				try {
					return holder.newInstance();
				} catch (Exception ignored) {
				}
				return new ListTextViewHolder();
			}

			@Override
			public int getCount() {
				return strArrays.length;
			}

			@Override
			public Object getItem(int position) {
				return strArrays[position];
			}
		}, onItemClickListener);


		baseListViewWindow.setAnchorView(anchor);
		baseListViewWindow.setDropDownGravity(Gravity.TOP | Gravity.RIGHT);
		baseListViewWindow.setWidth(context.getResources().getDimensionPixelSize(R.dimen.foodlens_view_size_100dip));

		return baseListViewWindow;
	}


	/**
	 * Same setup, but the strings come from the caller's array, which the adapter keeps by
	 * reference, and rows always use ListTextViewHolder.
	 */
	public static BaseListPopupWindow create(Context context, final View anchor, final String[] strArrays, AdapterView.OnItemClickListener onItemClickListener) {
		BaseListPopupWindow baseListViewWindow = BaseListPopupWindow.create(context, new BaseAdapter() {

			@Override
			public Context getContext() {
				return context;
			}

			@Override
			public BaseListViewHolder getBaseViewHolder() {
				return new ListTextViewHolder();
			}

			@Override
			public int getCount() {
				return strArrays.length;
			}

			@Override
			public Object getItem(int position) {
				return strArrays[position];
			}
		}, onItemClickListener);

		baseListViewWindow.setAnchorView(anchor);
		baseListViewWindow.setDropDownGravity(Gravity.TOP | Gravity.RIGHT);
		baseListViewWindow.setWidth(context.getResources().getDimensionPixelSize(R.dimen.foodlens_view_size_100dip));

		return baseListViewWindow;
	}

}
