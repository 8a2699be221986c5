/*
 * Shows Channel objects as cards with a name, a logo fetched by Glide and an optional favourite
 * marker. Favourite state is read from FavoriteManager at bind time, so a favourite toggled
 * elsewhere shows only when the row is bound again. A short tap sends the Channel to onClick and a
 * long press sends it to onLongClick. The long press reports itself handled, so no short click
 * follows it. updateList replaces the list and redraws every row.
 */
package com.welnetix.proapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChannelAdapter extends RecyclerView.Adapter {
    private List<Channel> channels;
    private final Function1 onClick;
    private final Function1 onLongClick;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final View cardContainer;
        private final ImageView imgLogo;
        private final ImageView ivFavIcon;
        private final TextView tvName;

        /**
         * ivFavIcon is the one view looked up without a null check, so a layout without that id
         * still inflates. Binding then skips the marker.
         */
        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View viewFindViewById = view.findViewById(R.id.cardContainer);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            this.cardContainer = viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.imgLogo);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
            this.imgLogo = (ImageView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.tvName);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
            this.tvName = (TextView) viewFindViewById3;
            this.ivFavIcon = (ImageView) view.findViewById(R.id.ivFavIcon);
        }

        public final View getCardContainer() {
            return this.cardContainer;
        }

        public final ImageView getImgLogo() {
            return this.imgLogo;
        }

        public final ImageView getIvFavIcon() {
            return this.ivFavIcon;
        }

        public final TextView getTvName() {
            return this.tvName;
        }
    }

    public ChannelAdapter(List<Channel> channels, Function1 onClick, Function1 onLongClick) {
        Intrinsics.checkNotNullParameter(channels, "channels");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onLongClick, "onLongClick");
        this.channels = channels;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    /**
     * Forwards to handleChannelClick, which hands the Channel to the onClick callback.
     */
    public static void onChannelItemClick(ChannelAdapter channelAdapter, Channel channel, View view) {
        handleChannelClick(channelAdapter, channel, view);
    }

    private static final void handleChannelClick(ChannelAdapter channelAdapter, Channel channel, View view) {
        channelAdapter.onClick.invoke(channel);
    }

    /**
     * Returning true marks the long press as consumed, so Android does not also fire the card's
     * click listener.
     */
    private static final boolean onChannelLongClick(ChannelAdapter channelAdapter, Channel channel, View view) {
        channelAdapter.onLongClick.invoke(channel);
        return true;
    }

    @Override
    public int getItemCount() {
        return this.channels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public final void updateList(List<Channel> newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.channels = newList;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Channel channel = this.channels.get(position);
        Context context = viewHolder.itemView.getContext();
        viewHolder.getTvName().setText(channel.getName());
        // A TextView set to marquee ellipsizing scrolls only while it is selected. Selecting it
        // here lets long names scroll without needing focus.
        viewHolder.getTvName().setSelected(true);
        FavoriteManager favoriteManager = FavoriteManager.INSTANCE;
        Intrinsics.checkNotNull(context);
        // Reads the favourites from SharedPreferences on every bind.
        if (favoriteManager.isFavorite(context, channel.getUrl())) {
            // Both branches set the visibility, because a recycled holder may still show the
            // previous channel's marker.
            ImageView ivFavIcon = viewHolder.getIvFavIcon();
            if (ivFavIcon != null) {
                ivFavIcon.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView ivFavIcon = viewHolder.getIvFavIcon();
            if (ivFavIcon != null) {
                ivFavIcon.setVisibility(View.GONE);
            }
        }
        // An empty logo string takes the else branch, which loads the bundled placeholder instead
        // of making a network request.
        if (channel.getLogo().length() > 0) {
            String logo = channel.getLogo();
            // Logo requests carry a desktop browser User-Agent header. setHeader leaves exactly one
            // User-Agent value, replacing Glide's default one.
            LazyHeaders headers = new LazyHeaders.Builder().setHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36").build();
            // Glide builds the cache key for a GlideUrl from its URL string alone, so adding the
            // header does not split the cache.
            GlideUrl headerUrl = new GlideUrl(logo, headers);
            // The image is scaled to 300x300 before caching. With DiskCacheStrategy.AUTOMATIC,
            // Glide chooses what to keep on disk for a remote URL. The same drawable is shown
            // while loading and on failure, so a broken URL ends as the placeholder rather than an
            // empty view.
            Glide.with(context).load(headerUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(300, 300).placeholder(R.drawable.no_logo).error(R.drawable.no_logo).fitCenter().into(viewHolder.getImgLogo());
        } else {
            // A resource id is keyed by Glide on the app version and the night-mode bits, so
            // switching modes reloads the cached placeholder.
            Glide.with(context).load(R.drawable.no_logo).override(300, 300).fitCenter().into(viewHolder.getImgLogo());
        }
        // Both listeners are replaced on every bind so that the captured Channel is the one now
        // shown, not the one a recycled card showed before.
        viewHolder.getCardContainer().setOnClickListener(new DispatchClickListener(this, 0, channel));
        viewHolder.getCardContainer().setOnLongClickListener(view -> onChannelLongClick(this, channel, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the card itself. The parent is still
        // passed so the layout params from item_channel apply.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
        Intrinsics.checkNotNull(viewInflate);
        return new ViewHolder(viewInflate);
    }
}
