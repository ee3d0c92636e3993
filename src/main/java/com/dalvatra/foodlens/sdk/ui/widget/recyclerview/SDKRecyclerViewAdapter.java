/*
 * Adapts a RecyclerView to a pluggable Provider that supplies the item count, header count, view
 * types and items, and forwards RecyclerView lifecycle callbacks to SDKRecyclerViewHolder hooks.
 * The callbacks that drive binding, counts and view types are final. Subclasses therefore change
 * behaviour through the Provider or through the onPreBindViewHolder and onBindArguments hooks.
 * Without a provider the adapter reports zero items, view type 0 and null items.
 */
package com.dalvatra.foodlens.sdk.ui.widget.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle;

public abstract class SDKRecyclerViewAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<SDKRecyclerViewHolder> {

	private static final int HOLDER_ID = 0x80000005;

	Provider mProvider;

	public SDKRecyclerViewAdapter(Provider provider) {
		mProvider = provider;
	}

	public SDKRecyclerViewAdapter() {
	}

	@Override
	public final void onBindViewHolder(@NonNull SDKRecyclerViewHolder holder, int position) {
		// The order matters. The holder first binds its current bundle, then an ArgumentsProvider
		// fills that bundle, then the subclass hook sees it. Finally the holder's own bind reads
		// the updated bundle before it receives the item.
		holder.onPreBindViewHolder();
		onPreBindViewHolder(holder, position);
		onBindArguments(holder.getItemViewType(), holder.getViewHolderBundle());
		// The raw adapter position, headers included, goes to the provider, which must account for
		// any header offset itself.
		holder.onBindViewHolder(getSupportItem(holder.getItemViewType(), position));
	}

	@Override
	public final void onViewAttachedToWindow(@NonNull SDKRecyclerViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		holder.onViewAttachedToWindow();
	}

	@Override
	public final void onViewDetachedFromWindow(@NonNull SDKRecyclerViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		holder.onViewDetachedFromWindow();
	}

	@Override
	public final void onViewRecycled(@NonNull SDKRecyclerViewHolder holder) {
		super.onViewRecycled(holder);
		holder.onViewRecycled();
	}

	@Override
	public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);

		// Recycles holders still on screen when the adapter is detached, so their release hooks
		// run. Each child holder must be an SDKRecyclerViewHolder or the cast fails.
		int count = recyclerView.getChildCount();
		for(int x = 0; x < count; x++){
			SDKRecyclerViewHolder<?> childViewHolder = (SDKRecyclerViewHolder<?>) recyclerView.getChildViewHolder(recyclerView.getChildAt(x));
			childViewHolder.onViewRecycled();
		}
	}

	@Override
	public final int getItemViewType(int position) {
		return getSupportItemViewType(position);
	}

	@Override
	public final int getItemCount() {
		// A zero or negative provider count is ignored. With 2 headers and a count of 0 or -1 the
		// adapter still reports 2; with a count of 5 it reports 7.
		if (getSupportItemCount() <= 0) {
			return getItemHeaderCount();
		}
		return getItemHeaderCount() + getSupportItemCount();
	}

	public final int getItemHeaderCount() {
		if (mProvider != null) {
			return mProvider.getItemHeaderCount();
		}
		return 0;
	}

	public final Object getSupportItem(int viewType, int position) {
		if (mProvider != null) {
			return mProvider.getSupportItem(viewType, position);
		}
		return null;
	}

	public final int getSupportItemCount() {
		if (mProvider != null) {
			return mProvider.getSupportItemCount();
		}
		return 0;
	}

	public final int getSupportItemViewType(int position) {
		if (mProvider != null) {
			return mProvider.getSupportItemViewType(position);
		}
		return 0;
	}

	protected void onPreBindViewHolder(SDKRecyclerViewHolder viewHolder, int position) {
		if (mProvider != null && mProvider instanceof ArgumentsProvider ){
			((ArgumentsProvider) mProvider).onBindArguments(viewHolder.getItemViewType(), viewHolder.getViewHolderBundle());
		}
	}

	protected void onBindArguments(int itemViewType, SDKHolderBundle holderBundle){

	}

	public void setProvider(Provider provider) {
		mProvider = provider;
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions shifted by a fixed constant, so they follow the position, not the item
		// content.
		return position + HOLDER_ID;
	}

	public interface Provider {

		int getSupportItemViewType(int position);

		Object getSupportItem(int viewType, int position);

		int getSupportItemCount();

		int getItemHeaderCount();
	}

	public interface ArgumentsProvider extends Provider {

		void onBindArguments(int itemViewType, SDKHolderBundle holderBundle);
	}

}
