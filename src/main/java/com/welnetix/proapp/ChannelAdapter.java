package com.welnetix.proapp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cache.CacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import functions.ClickAction;

import key.Key;

import model.HeaderUrl;
import model.HeaderValue;
import model.Headers;
import model.HeadersBuilder;

import request.BaseOptions;
import request.Options;

import runtime.Intrinsics;

import signature.UiModeKey;
import signature.VersionKey;
import signature.VersionKeys;

import transform.DownsampleMode;
import transform.ScaleTransformation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Binds channels to cards with a name, a logo loaded through Glide and an optional favourite
 * marker. Taps and long presses go to the two callbacks.
 */
public final class ChannelAdapter extends RecyclerView.Adapter {
    private List<Channel> channels;
    private final ClickAction onClick;
    private final ClickAction onLongClick;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final View cardContainer;
        private final ImageView imgLogo;
        private final ImageView ivFavIcon;
        private final TextView tvName;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterNotNull(view, "view");
            View viewFindViewById = view.findViewById(R.id.cardContainer);
            Intrinsics.checkExpressionNotNull(viewFindViewById, "findViewById(...)");
            this.cardContainer = viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.imgLogo);
            Intrinsics.checkExpressionNotNull(viewFindViewById2, "findViewById(...)");
            this.imgLogo = (ImageView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.tvName);
            Intrinsics.checkExpressionNotNull(viewFindViewById3, "findViewById(...)");
            this.tvName = (TextView) viewFindViewById3;
            // ivFavIcon is not checked, so layouts without it are allowed; binding then skips the
            // marker.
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

    public ChannelAdapter(List<Channel> channels, ClickAction onClick, ClickAction onLongClick) {
        Intrinsics.checkParameterNotNull(channels, "channels");
        Intrinsics.checkParameterNotNull(onClick, "onClick");
        Intrinsics.checkParameterNotNull(onLongClick, "onLongClick");
        this.channels = channels;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    public static void dispatchChannelClick(ChannelAdapter channelAdapter, Channel channel, View view) {
        bindChannelClick$handleChannelClick(channelAdapter, channel, view);
    }

    private static final void bindChannelClick$handleChannelClick(ChannelAdapter channelAdapter, Channel channel, View view) {
        channelAdapter.onClick.invoke(channel);
    }

    /**
     * Returning true consumes the long press, so no click is delivered after it.
     */
    private static final boolean onBindViewHolder$lambda$1(ChannelAdapter channelAdapter, Channel channel, View view) {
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

    /**
     * Stores the given list itself and rebinds every row.
     */
    public final void updateList(List<Channel> newList) {
        Intrinsics.checkParameterNotNull(newList, "newList");
        this.channels = newList;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Intrinsics.checkParameterNotNull(viewHolder, "holder");
        Channel channel = this.channels.get(position);
        Context context = viewHolder.itemView.getContext();
        viewHolder.getTvName().setText(channel.getName());
        // Selection lets a marquee-ellipsized name scroll.
        viewHolder.getTvName().setSelected(true);
        FavoriteManager favoriteManager = FavoriteManager.INSTANCE;
        Intrinsics.checkNotNull(context);
        // Reads the favourites from SharedPreferences on every bind. Visibility 0 is VISIBLE, 8 is
        // GONE.
        if (favoriteManager.isFavorite(context, channel.getUrl())) {
            ImageView ivFavIcon = viewHolder.getIvFavIcon();
            if (ivFavIcon != null) {
                ivFavIcon.setVisibility(0);
            }
        } else {
            ImageView ivFavIcon2 = viewHolder.getIvFavIcon();
            if (ivFavIcon2 != null) {
                ivFavIcon2.setVisibility(8);
            }
        }
        // An empty logo string takes the placeholder branch and never reaches the network.
        if (channel.getLogo().length() > 0) {
            String logo = channel.getLogo();
            // Logo requests carry a desktop browser User-Agent header.
            HeadersBuilder headersBuilder = new HeadersBuilder();
            HeaderValue userAgent = new HeaderValue("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36");
            // Each value list is copied into a new map, so clearing User-Agent below touches only
            // this builder's own lists.
            int size = headersBuilder.headers.size();
            HashMap copiedHeaders = new HashMap<>(size);
            for (Map.Entry entry : (Set<Map.Entry>) headersBuilder.headers.entrySet()) {
                Collection value = (Collection) entry.getValue();
                ArrayList valueCopy = new ArrayList<>(value);
                copiedHeaders.put(entry.getKey(), valueCopy);
            }
            headersBuilder.headers = copiedHeaders;
            List userAgentValues = (List) headersBuilder.headers.get("User-Agent");
            if (userAgentValues == null) {
                userAgentValues = new ArrayList<>();
                headersBuilder.headers.put("User-Agent", userAgentValues);
            }
            // Clearing first leaves exactly one User-Agent value, replacing any earlier one.
            userAgentValues.clear();
            userAgentValues.add(userAgent);
            if (headersBuilder.copyPending) {
                headersBuilder.copyPending = false;
            }
            Map builtHeaders = headersBuilder.headers;
            Headers headers = new Headers(builtHeaders);
            HeaderUrl headerUrl = new HeaderUrl(logo, headers);
            RequestManager requestManager = Glide.c(context).b(context);
            Glide glide = requestManager.glide;
            Class drawableClass = Drawable.class;
            Context requestContext = requestManager.context;
            // Placeholder and error both use no_logo, so a slow or failing logo URL shows the same
            // image. Images are requested at 300 by 300 pixels.
            BaseOptions options = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) new RequestBuilder(glide, requestManager, drawableClass, requestContext).loadGeneric(headerUrl).diskCache(CacheStrategy.STANDARD)).override(300, 300)).placeholder(R.drawable.no_logo)).error(R.drawable.no_logo);
            // Throws NullPointerException if the builder chain returned null.
            options.getClass();
            ((RequestBuilder) options.scaleTransform(DownsampleMode.STANDARD, new ScaleTransformation(), true)).into(viewHolder.getImgLogo());
        } else {
            RequestManager requestManager = Glide.c(context).b(context);
            Integer noLogo = R.drawable.no_logo;
            Glide glide = requestManager.glide;
            Class<Drawable> drawableClass = Drawable.class;
            Context requestContext = requestManager.context;
            RequestBuilder builder = new RequestBuilder(glide, requestManager, drawableClass, requestContext);
            RequestBuilder loaded = builder.loadGeneric(noLogo);
            // Placeholder requests are keyed on the app version and the night-mode bits.
            Context builderContext = builder.context;
            String packageName = builderContext.getPackageName();
            ConcurrentHashMap keysByPackage = VersionKeys.KEYS_BY_PACKAGE;
            // The key is cached per package. putIfAbsent makes racing binds agree: a thread that
            // loses keeps the winner's key, not its own.
            Key versionKey = (Key) keysByPackage.get(packageName);
            if (versionKey == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.getPackageName(), e);
                    packageInfo = null;
                }
                // Without package info a random UUID is used as the version, so placeholders
                // cached under an earlier key no longer match.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                VersionKey newKey = new VersionKey(version);
                versionKey = (Key) keysByPackage.putIfAbsent(packageName, newKey);
                if (versionKey == null) {
                    versionKey = newKey;
                }
            }
            // 0x30 is Configuration.UI_MODE_NIGHT_MASK. Example: uiMode 0x21 gives 0x20 (night),
            // 0x11 gives 0x10 (not night). Switching modes changes the key, so the cached
            // placeholder is reloaded.
            int nightMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
            UiModeKey uiModeKey = new UiModeKey(nightMode, versionKey);
            BaseOptions sized = (RequestBuilder) loaded.apply((Options) new Options().signature(uiModeKey)).override(300, 300);
            sized.getClass();
            ((RequestBuilder) sized.scaleTransform(DownsampleMode.STANDARD, new ScaleTransformation(), true)).into(viewHolder.getImgLogo());
        }
        // Listeners are replaced on every bind because holders are reused across channels.
        viewHolder.getCardContainer().setOnClickListener(new DispatchClickListener(this, 0, channel));
        ChannelAdapter channelAdapter = this;
        viewHolder.getCardContainer().setOnLongClickListener(view -> onBindViewHolder$lambda$1(channelAdapter, channel, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        Intrinsics.checkParameterNotNull(parent, "parent");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
        Intrinsics.checkNotNull(viewInflate);
        return new ViewHolder(viewInflate);
    }
}
