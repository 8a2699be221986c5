/*
 * Shows a list of category name strings in a RecyclerView and keeps one row highlighted. Each
 * bound row gets a click listener that leads to handleCategoryClick, which moves the selected
 * index, asks the RecyclerView to redraw the old and new rows, and then passes the tapped name to
 * the callback given at construction. A row whose position equals selectedPos has its root set
 * selected, with black text and a black folder tint. Every other row gets white text and a gold
 * tint. updateList swaps the backing list and redraws everything, but leaves selectedPos as it
 * was.
 */
package com.welnetix.proapp;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    private List<String> categories;
    private final Function1 onCategoryClick;
    /**
     * Index of the highlighted row. It starts at 0 as a Java int default, so the first row is
     * highlighted before any tap. It is a position, not a name, so after updateList the highlight
     * stays on the same index even if a different name now sits there.
     */
    private int selectedPos;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgFolder;
        private final View root;
        private final TextView tvName;

        /**
         * Looks up the three child views once per inflated row so that binding does not search
         * again. Each lookup throws if the layout lacks that id.
         */
        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View viewFindViewById = view.findViewById(R.id.itemCategoryRoot);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            this.root = viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.tvCategoryName);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
            this.tvName = (TextView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.imgFolder);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
            this.imgFolder = (ImageView) viewFindViewById3;
        }

        public final ImageView getImgFolder() {
            return this.imgFolder;
        }

        public final View getRoot() {
            return this.root;
        }

        public final TextView getTvName() {
            return this.tvName;
        }
    }

    public CategoryAdapter(List<String> categories, Function1 onCategoryClick) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(onCategoryClick, "onCategoryClick");
        this.categories = categories;
        this.onCategoryClick = onCategoryClick;
    }

    /**
     * Forwards its arguments unchanged to handleCategoryClick.
     */
    public static void onCategoryClick(CategoryAdapter categoryAdapter, ViewHolder viewHolder, String name, View view) {
        handleCategoryClick(categoryAdapter, viewHolder, name, view);
    }

    /**
     * The old position is refreshed first, while selectedPos still holds it. Then the new position
     * is stored and refreshed, so both rows rebind with the right colours. Example: selectedPos is
     * 2 and row 5 is tapped; rows 2 and 5 are notified, row 2 turns white and gold, and row 5
     * turns black. The callback runs last, after both redraws are queued.
     */
    private static final void handleCategoryClick(CategoryAdapter categoryAdapter, ViewHolder viewHolder, String name, View view) {
        categoryAdapter.notifyItemChanged(categoryAdapter.selectedPos);
        categoryAdapter.selectedPos = viewHolder.getAdapterPosition();
        categoryAdapter.notifyItemChanged(categoryAdapter.selectedPos);
        categoryAdapter.onCategoryClick.invoke(name);
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((ViewHolder) viewHolder, position);
    }

    /**
     * notifyDataSetChanged rebinds every visible row. selectedPos is not reset, so the same index
     * stays highlighted in the new list.
     */
    public final void updateList(List<String> newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.categories = newList;
        notifyDataSetChanged();
    }

    /**
     * Both the selected and the unselected look are set explicitly, because RecyclerView reuses
     * holders. A reused row would otherwise keep the colours of its previous position. A new
     * listener is set on each bind so that the captured name matches the current position.
     */
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String name = this.categories.get(position);
        holder.getTvName().setText(name);
        if (this.selectedPos == position) {
            holder.getRoot().setSelected(true);
            holder.getTvName().setTextColor(Color.BLACK);
            holder.getImgFolder().setColorFilter(Color.BLACK);
        } else {
            holder.getRoot().setSelected(false);
            holder.getTvName().setTextColor(Color.WHITE);
            holder.getImgFolder().setColorFilter(Color.parseColor("#FFD700"));
        }
        holder.getRoot().setOnClickListener(new ActionClickListener(this, holder, name, 0));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Passing
        // parent still lets the row layout's own layout params apply.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        Intrinsics.checkNotNull(viewInflate);
        return new ViewHolder(viewInflate);
    }
}
