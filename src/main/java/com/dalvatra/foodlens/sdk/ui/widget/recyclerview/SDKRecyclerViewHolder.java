/*
 * Base view holder that keeps the last bound item, a per-holder argument bundle and an optional
 * event listener. SDKRecyclerViewAdapter drives it through the package-private hooks: first
 * onPreBindViewHolder, then onBindViewHolder. onBindViewHolder refreshes the bundle, records
 * whether the item changed, and calls onBind and then onRefresh. Subclasses override onCreateView,
 * onBindArguments, onRefresh and release, and report user actions to the listener with sendEvent.
 */
package com.dalvatra.foodlens.sdk.ui.widget.recyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle;

public abstract class SDKRecyclerViewHolder<Item> extends RecyclerView.ViewHolder {

	private final View mItemView;

	private Item mItem;
	private SDKHolderBundle mViewHolderBundle = new SDKHolderBundle();

	private OnSDKRecyclerViewHolderEventListener listener;
	private boolean mItemChange;

	public SDKRecyclerViewHolder(View view) {
		super(view);
		mItemView = view;
		// Runs from the constructor, before any subclass field initializers, so overrides must not
		// rely on the subclass's own fields.
		onCreateView(view);
	}


	public SDKRecyclerViewHolder(ViewGroup parent, int layoutId) {
		this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
	}


	void onPreBindViewHolder() {
		onBindArguments(getArgumentsInternal());
	}

	protected void onCreateView(View rootView) {
		Log.d(SDKRecyclerViewHolder.class.getSimpleName(), "onCreateView");
	}

	protected void onBind() {
		Log.d(SDKRecyclerViewHolder.class.getSimpleName(), "onBind");
	}

	void onBindViewHolder(Item item) {
		onBindArguments(getArgumentsInternal());
		// An equal, non-null item keeps the stored instance and clears the change flag. Otherwise
		// the new item is stored and the flag is set, so the first bind after construction or
		// recycling always reports a change.
		if (mItem != null && mItem.equals(item)) {
			mItemChange = false;
		} else {
			mItem = item;
			mItemChange = true;
		}
		onBind();
		onRefresh(item);
	}

	public void onRefresh(Item item) {

	}

	public void onBindArguments(SDKHolderBundle args) {

	}

	final void onViewRecycled() {
		// Clearing the item makes the next bind count as a change, even for an equal item.
		mItem = null;
		release();
	}

	protected void release() {
	}

	final void onViewAttachedToWindow() {

	}

	final void onViewDetachedFromWindow() {

	}

	/**
	 * Without a listener the event is dropped.
	 */
	public final void sendEvent(int eventId) {
		if (listener != null) {
			listener.onRecyclerViewHolderEvent(eventId, this);
		}
	}


	/**
	 * Send Event to listener
	 *
	 * @see OnSDKRecyclerViewHolderEventListener
	 */
	public void sendEvent(SDKHolderBundle holderBundle) {
		if (listener != null) {
			listener.onRecyclerViewHolderEvent(holderBundle, this);
		}
	}


	public final Item getItem() {
		return mItem;
	}

	public SDKHolderBundle getViewHolderBundle() {
		return mViewHolderBundle;
	}

	public final Resources getResources() {
		return getContext().getResources();
	}

	public final Context getContext() {
		return mItemView.getContext();
	}

	public final View getItemView() {
		return mItemView;
	}

	public final View findViewById(int id) {
		return mItemView.findViewById(id);
	}

	/**
	 * Set Event listener
	 *
	 * @see #sendEvent(int)
	 * @see #sendEvent(SDKHolderBundle)
	 */
	public void setListener(OnSDKRecyclerViewHolderEventListener listener) {
		this.listener = listener;
	}

	protected boolean isItemChange() {
		return mItemChange;
	}

	/**
	 * Returns the holder's bundle and creates a new one if the field is null, so binding never
	 * receives null.
	 */
	private SDKHolderBundle getArgumentsInternal() {
		if (mViewHolderBundle == null) {
			mViewHolderBundle = new SDKHolderBundle();
		}
		return mViewHolderBundle;
	}
}
