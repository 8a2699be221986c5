/*
 * Binds a list of Channel items to single-line numbered rows, highlighting the row whose URL
 * equals activeUrl. Each row's click goes through DispatchClickListener kind 5, back to
 * onChannelClick, and into the onClick function with the tapped Channel. updateList swaps the
 * whole list, while setActiveChannel moves the highlight and redraws only the affected rows.
 */
package com.welnetix.proapp;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;

public final class SimpleChannelAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<com.welnetix.proapp.SimpleChannelAdapter.ViewHolder> {
    @org.jetbrains.annotations.NotNull()
    private java.util.List<com.welnetix.proapp.Channel> channels;
    @org.jetbrains.annotations.NotNull()
    private final kotlin.jvm.functions.Function1 onClick;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String activeUrl;
    
    public SimpleChannelAdapter(@org.jetbrains.annotations.NotNull()
    java.util.List<com.welnetix.proapp.Channel> channels, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1 onClick) {
        super();
        this.channels = channels;
        this.onClick = onClick;
        this.activeUrl = "";
    }
    
    public static void onChannelClick(SimpleChannelAdapter adapter, Channel channel, View view) {
        handleChannelClick(adapter, channel, view);
    }
    
    private static void handleChannelClick(SimpleChannelAdapter adapter, Channel channel, View view) {
        adapter.onClick.invoke(channel);
    }
    
    @java.lang.Override()
    public int getItemCount() {
        return channels.size();
    }
    
    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    com.welnetix.proapp.SimpleChannelAdapter.ViewHolder holder, int position) {
        Channel channel = channels.get(position);
        // Numbering is one-based, so position 0 shows "1. " followed by the channel name.
        holder.getTvName().setText(position + 1 + ". " + channel.getName());
        boolean active = Objects.equals(channel.getUrl(), activeUrl);
        // Both the selected state and the colour are set on every bind, because recycled holders
        // would otherwise keep a previous row's highlight.
        holder.itemView.setSelected(active);
        if (active) {
            holder.getTvName().setTextColor(Color.parseColor("#FFD700"));
        } else {
            holder.getTvName().setTextColor(Color.parseColor("#DDDDDD"));
        }
        // A fresh listener is attached on each bind, so a recycled row always dispatches its
        // current channel.
        holder.itemView.setOnClickListener(new DispatchClickListener(this, 5, channel));
    }
    
    public final void updateList(@org.jetbrains.annotations.NotNull()
    java.util.List<com.welnetix.proapp.Channel> newList) {
        // The current activeUrl is kept, so the highlight follows that URL into the new list.
        channels = newList;
        notifyDataSetChanged();
    }
    
    @android.annotation.SuppressLint(value = {"NotifyDataSetChanged"})
    public final void setActiveChannel(@org.jetbrains.annotations.NotNull()
    java.lang.String newUrl) {
        // Returns early when the URL is unchanged, so repeated calls cause no redraw.
        if (Objects.equals(activeUrl, newUrl)) {
            return;
        }
        // The old row must be found before activeUrl is overwritten below. With the old URL at
        // index 2 and the new one at 5, rows 2 and 5 are refreshed.
        int oldIndex = -1;
        int index = 0;
        for (Channel channel : channels) {
            if (Objects.equals(channel.getUrl(), activeUrl)) {
                oldIndex = index;
                break;
            }
            index++;
        }
        int newIndex = -1;
        index = 0;
        // Only the first matching channel is located. If a URL repeats, the later matching rows
        // pick up the new highlight only when they are next bound.
        for (Channel channel : channels) {
            if (Objects.equals(channel.getUrl(), newUrl)) {
                newIndex = index;
                break;
            }
            index++;
        }
        activeUrl = newUrl;
        // Redraw only the previously and the newly highlighted rows
        if (oldIndex != -1) {
            notifyItemChanged(oldIndex);
        }
        // A URL absent from the list still becomes activeUrl. The old row is cleared and no row is
        // highlighted.
        if (newIndex != -1) {
            notifyItemChanged(newIndex);
        }
    }
    
    /**
     * Returns the position of the first channel with this URL, or -1 if none has it.
     */
    public final int indexOf(@org.jetbrains.annotations.NotNull()
    java.lang.String url) {
        int index = 0;
        for (Channel channel : channels) {
            if (Objects.equals(channel.getUrl(), url)) {
                return index;
            }
            index++;
        }
        return -1;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.welnetix.proapp.SimpleChannelAdapter.ViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    android.view.ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResourceIds.layout.item_channel_simple, parent, false);
        return new ViewHolder(view);
    }
    
    public static final class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull()
        private final android.widget.TextView tvName;
        
        public ViewHolder(@org.jetbrains.annotations.NotNull()
        android.view.View view) {
            super(view);
            // The lookup is done once per holder and reused on every bind.
            tvName = (TextView) view.findViewById(AppResourceIds.id.tvSimpleChannelName);
        }
        
        @org.jetbrains.annotations.NotNull()
        public final android.widget.TextView getTvName() {
            return tvName;
        }
    }
}
