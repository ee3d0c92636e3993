/*
 * Turns the AppCompat list popup into a modal drop-down that wraps its content, sits raised above
 * its anchor by a dimension resource, and closes itself whenever an item is picked. Every
 * constructor runs init, which installs one internal click listener on the superclass.
 * setOnItemClickListener only stores the caller's listener in a field, and the internal listener
 * reads that field at click time, so it can be set or replaced at any point. show() then adjusts
 * the list view that the superclass builds while showing.
 */
package com.dalvatra.foodlens.sdk.ui.widget.listview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.ListPopupWindow;

import com.dalvatra.foodlens.sdk.R;

public final class BaseListPopupWindow extends ListPopupWindow {

	/**
	 * Caller's listener. Null is allowed and means a click only dismisses the popup.
	 */
	private AdapterView.OnItemClickListener mOnItemClickListener;

	@SuppressLint("RestrictedApi")
	public static BaseListPopupWindow create(Context context, BaseAdapter adapter, AdapterView.OnItemClickListener onItemClickListener) {

		BaseListPopupWindow popupWindow = new BaseListPopupWindow(context);
		popupWindow.setAdapter(adapter);
		popupWindow.setOnItemClickListener(onItemClickListener);

		return popupWindow;
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public BaseListPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	public BaseListPopupWindow(Context context) {
		super(context);
		init(context);
	}

	public BaseListPopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void show() {
		super.show();

		// The list view exists only once the popup is showing, so these settings must follow
		// super.show(). Single choice mode keeps at most one row checked.
		ListView listView = getListView();
		if (listView != null) {
			listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
			listView.setVerticalScrollBarEnabled(false);
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}
	}

	/**
	 * Set listener on this popupwindow
	 *
	 * @see ListPopupWindow
	 */
	@SuppressLint("RestrictedApi")
	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		// Not passed to super, so the dismissing listener installed by init stays in place.
		mOnItemClickListener = onItemClickListener;
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public void setBackgroundDrawable(Drawable d) {
		super.setBackgroundDrawable(d);
	}

	@SuppressLint("RestrictedApi")
	public void show(View anchor) {
		setAnchorView(anchor);
		show();
	}

	private void init(Context context) {
		setModal(true);

		// The negative offset moves the popup up by the dimension's pixel size instead of down.
		setVerticalOffset(context.getResources().getDimensionPixelSize(R.dimen.foodlens_margin_21dip) * -1);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dismisses before forwarding, so the popup is already closing when the caller's
				// listener runs.
				dismiss();
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(parent, view, position, id);
				}
			}
		});
	}

}
