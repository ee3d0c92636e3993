package com.dalvatra.foodlens.sdk.ui.widget.recyclerview;

import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle;

/**
 * Receives what a holder passes to sendEvent. It is called only while this listener is set on that
 * holder.
 */
public interface OnSDKRecyclerViewHolderEventListener{

	/**
	 * RecyclerView holder event.
	 * @see SDKRecyclerViewHolder#sendEvent(int)
	 */
	void onRecyclerViewHolderEvent(int eventId, SDKRecyclerViewHolder holder);

	/**
	 * RecyclerView holder event.
	 * @see SDKRecyclerViewHolder#sendEvent(SDKHolderBundle)
	 */
	void onRecyclerViewHolderEvent(SDKHolderBundle holderBundle, SDKRecyclerViewHolder holder);

}
