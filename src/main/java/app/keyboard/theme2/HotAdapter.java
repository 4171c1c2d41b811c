/*
 * Lists paged ResponseItemHot themes as thumbnails and pulls each theme's key images into Glide's
 * cache ahead of use. HotDiffCallback tells the paging layer which rows are the same item and
 * which changed. Creating a view holder also refreshes the shared context, prefs, prefsEditor and
 * imageStore fields. Binding and the Hot saver classes read those fields, so creation has to come
 * first. A bind shows a shimmering placeholder, loads the thumbnail, preloads nine images from the
 * first hotlist entry, and wires a tap that hands the adapter and the current position to
 * HotItemClickListener.
 */
package app.keyboard.theme2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagingDataAdapter;
import app.theme.PreferenceStore;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.FeatureItemHot;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ResponseItemHot;
import androidx.core.content.ContextCompat;
import com.facebook.shimmer.ShimmerDrawable;
import com.bumptech.glide.Glide;
import kotlin.Unit;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import kotlin.jvm.internal.Intrinsics;

public final class HotAdapter extends PagingDataAdapter<ResponseItemHot, RecyclerView.ViewHolder> {
    public Context context;
    public SharedPreferences prefs;
    /**
     * This is replaced by a new Editor on every onCreateViewHolder call. HotButtonIconSaver and
     * HotSpecialKeyBgSaver call prefs.edit() themselves instead of using it.
     */
    public SharedPreferences.Editor prefsEditor;
    public PreferenceStore imageStore;
    public androidx.appcompat.app.AlertDialog appDialog;
    public String label;
    /** A loading row's view type; every item row is type 0. */
    public static final int LOADING_VIEW_TYPE = 1;

    /**
     * areContentsTheSame treats items as unchanged only when Intrinsics.areEqual holds.
     * areItemsTheSame pairs old and new items by id alone.
     */
    public static final class HotDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            ResponseItemHot oldItem = (ResponseItemHot) oldObject;
            ResponseItemHot newItem = (ResponseItemHot) newObject;
            // Both arguments must be non-null, or this throws before comparing.
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Intrinsics.areEqual returns true when both are null, and otherwise calls
            // oldItem.equals. ResponseItemHot.equals therefore decides whether the row is rebound.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            ResponseItemHot oldItem = (ResponseItemHot) oldObject;
            ResponseItemHot newItem = (ResponseItemHot) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }
    }

    public HotAdapter() {
        // The paging layer calls this callback to diff incoming data against the rows on screen.
        super(new HotDiffCallback());
    }

    /**
     * Returns 0 for every position, matching the only type onCreateViewHolder accepts.
     */
    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // These fields are reassigned on every call. onBindViewHolder, HotSpecialKeyBgSaver and HotButtonIconSaver
        // all depend on them being set here first.
        this.context = parent.getContext();
        // The "photo_keyboard" file is shared with the other adapters.
        this.prefs = parent.getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        SharedPreferences sharedPreferences = this.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        this.prefsEditor = sharedPreferences.edit();
        Context applicationContext = parent.getContext().getApplicationContext();
        this.imageStore = new PreferenceStore(applicationContext);
        // Any viewType other than 0 is rejected here, after the shared fields have already been
        // overwritten.
        if (viewType != 0) {
            throw new IllegalArgumentException("Invalid view type");
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new HotViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotViewHolder viewHolder = (HotViewHolder) holder;
        // A placeholder slot makes getItem return null, and checkNotNull(item) below then throws,
        // so binding needs a loaded item at this position.
        ResponseItemHot item = (ResponseItemHot) getItem(position);
        // The shimmer lasts 1500 ms per pass, rising from a base alpha of 0.7 to a highlight alpha
        // of 1.0.
        com.facebook.shimmer.Shimmer shimmer = new com.facebook.shimmer.Shimmer.AlphaHighlightBuilder()
                .setDuration(1500L).setBaseAlpha(0.7F).setHighlightAlpha(1.0F).setDirection(0).build();
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.placeholderkeyboard);
        Context context2 = this.context;
        Intrinsics.checkNotNull(context2);
        Intrinsics.checkNotNull(drawable);
        Intrinsics.checkNotNullExpressionValue(shimmer, "shimmer");
        ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
        shimmerDrawable.setShimmer(shimmer);
        Unit unit = Unit.INSTANCE;
        // The first array element is drawn underneath, so the shimmer animates on top of the
        // static placeholder.
        Drawable[] drawableArr = {drawable, shimmerDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        com.bumptech.glide.RequestManager requestManager = Glide.with(context2);
        Intrinsics.checkNotNull(item);
        // Glide shows the layered placeholder while loading, cross-fades to the thumbnail, and
        // center-crops it. DiskCacheStrategy.ALL stores both the source and the transformed image,
        // so a rebind can be served from disk.
        requestManager.load(item.getThumb()).placeholder(layerDrawable)
                .transition(DrawableTransitionOptions.withCrossFade()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.thumbnail);
        // Each preload() call caches an image without a target, so it is ready when the theme
        // opens. All nine read get(0), which throws if hotlist is empty.
        Glide.with(this.context).load(((FeatureItemHot) item.getHotlist().get(0)).getKey_icon()).preload();
        Glide.with(this.context).load(((FeatureItemHot) item.getHotlist().get(0)).getSpecial_button()).preload();
        Glide.with(this.context).load(((FeatureItemHot) item.getHotlist().get(0)).getKey_preview()).preload();
        Glide.with(this.context).load(((FeatureItemHot) item.getHotlist().get(0)).getTheme()).preload();
        Glide.with(this.context).load(((FeatureItemHot) item.getHotlist().get(0)).getDone_button()).preload();
        Glide.with(this.context).load(((FeatureItemHot) item.getHotlist().get(0)).getDelete_button()).preload();
        Glide.with(this.context).load(((FeatureItemHot) item.getHotlist().get(0)).getSmallshift_button()).preload();
        Glide.with(this.context).load(((FeatureItemHot) item.getHotlist().get(0)).getBigshift_button()).preload();
        Glide.with(this.context).load(((FeatureItemHot) item.getHotlist().get(0)).getSpace_button()).preload();
        // The row's position is read at the tap, so a row that a list update moved opens its own theme.
        holder.itemView.setOnClickListener(v -> new HotItemClickListener(this, holder.getBindingAdapterPosition()).onClick(v));
    }

    /**
     * Caches the thumbnail ImageView lookup, so findViewById runs once per holder rather than on
     * each bind.
     */
    public static final class HotViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public HotViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.gridItemThumbnail);
        }
    }
}
