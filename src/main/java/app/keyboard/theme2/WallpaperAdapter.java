/*
 * Shows paged wallpaper items as a grid of thumbnails. The adapter takes its items through
 * PagingDataAdapter, which diffs successive pages with WallpaperDiffCallback. Each bind starts a
 * Glide load of the item's thumbnail URL, shows the placeholder image under a shimmer while it
 * loads, and sets a click listener for that item. onCreateViewHolder stores the parent's context
 * in the context field, which binding and WallpaperClickListener both read.
 */
package app.keyboard.theme2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.NewResponseItem;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.shimmer.ShimmerDrawable;
import kotlin.Unit;

public final class WallpaperAdapter extends androidx.paging.PagingDataAdapter<NewResponseItem, RecyclerView.ViewHolder> {
    /**
     * Set in onCreateViewHolder() from the parent's context, so it stays null until the first holder is created.
     * onBindViewHolder() depends on onCreateViewHolder() having run first.
     */
    public Context context;

    /**
     * PagingDataAdapter uses areItemsTheSame to match old and new entries by id, then
     * areContentsTheSame to decide whether a matched entry needs rebinding.
     */
    public static final class WallpaperDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            NewResponseItem wallpaper1 = (NewResponseItem) obj;
            NewResponseItem wallpaper2 = (NewResponseItem) obj2;
            Intrinsics.checkNotNullParameter(wallpaper1, "oldItem");
            Intrinsics.checkNotNullParameter(wallpaper2, "newItem");
            // Intrinsics.areEqual is null-safe and otherwise defers to NewResponseItem.equals().
            return Intrinsics.areEqual(wallpaper1, wallpaper2);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            NewResponseItem wallpaper1 = (NewResponseItem) obj;
            NewResponseItem wallpaper2 = (NewResponseItem) obj2;
            Intrinsics.checkNotNullParameter(wallpaper1, "oldItem");
            Intrinsics.checkNotNullParameter(wallpaper2, "newItem");
            // Two items count as the same entry when their ids compare equal, even if other fields
            // differ.
            return wallpaper1.getId() == wallpaper2.getId();
        }
    }

    public static final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public WallpaperViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.wallthumbnail);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.wallthumbnail)");
            this.thumbnail = (ImageView) findViewById;
        }
    }

    public WallpaperAdapter() {
        super(new WallpaperDiffCallback());
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position uses view type 0, the only type that onCreateViewHolder() accepts.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
        // getItem returns null for a Paging placeholder that has not loaded, and checkNotNull
        // below then throws.
        NewResponseItem wallpaper = getItem(position);

        // The alpha shimmer runs for 1500 ms per cycle and pulses between 0.7 and full opacity,
        // with direction 0.
        com.facebook.shimmer.Shimmer shimmer = new com.facebook.shimmer.Shimmer.AlphaHighlightBuilder()
                .setDuration(1500L).setBaseAlpha(0.7F).setHighlightAlpha(1.0F).setDirection(0).build();
        Context context_1 = this.context;
        Intrinsics.checkNotNull(context_1);
        Drawable placeholder = ContextCompat.getDrawable(context_1, R.drawable.wallpaperplacholder);
        Intrinsics.checkNotNull(this.context);
        Intrinsics.checkNotNull(placeholder);
        Intrinsics.checkNotNullExpressionValue(shimmer, "shimmer");
        // LayerDrawable draws in array order, so the shimmer at index 1 is painted over the
        // placeholder at index 0.
        Drawable[] layers = new Drawable[2];
        layers[0] = placeholder;
        // A new ShimmerDrawable and LayerDrawable are built on every bind, so rows never share
        // animation state.
        ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
        shimmerDrawable.setShimmer(shimmer);
        Unit unit = Unit.INSTANCE;
        layers[1] = shimmerDrawable;

        // Placeholder image with a shimmer overlay while the thumbnail loads
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        Context context_2 = this.context;
        Intrinsics.checkNotNull(context_2);
        com.bumptech.glide.RequestManager requestManager = Glide.with(context_2);
        Intrinsics.checkNotNull(wallpaper);

        com.bumptech.glide.RequestBuilder<Drawable> request = requestManager.load(wallpaper.getWall_thumb())
                .placeholder(layerDrawable).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        ImageView imageView = wallpaperViewHolder.thumbnail;
        request.into(imageView);

        // A new listener is set on every bind because holders are recycled; it captures the item
        // for this position, replacing the one from the previous item.
        imageView.setOnClickListener(new WallpaperClickListener(this, wallpaper));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The field is overwritten on each call with the parent's context, which
        // WallpaperClickListener also uses to start activities.
        this.context = viewGroup.getContext();

        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallpaperitem, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new WallpaperViewHolder(view);
        }

        // Reached only for a view type other than 0, which getItemViewType() never returns.
        throw new IllegalArgumentException("Invalid view type");
    }
}
