/*
 * Shows a paged grid of theme thumbnails and warms Glide's cache with each theme's key images.
 * PagingDataAdapter supplies ResponseItemForyou pages, and ForyouDiffCallback decides which rows
 * moved or changed. onCreateViewHolder inflates a row and also sets the shared context, prefs,
 * prefsEditor and imageStore fields. onBindViewHolder and the saver classes read those fields, so
 * a holder must be created before any bind or save. Each bind loads the thumbnail behind a shimmer
 * placeholder, preloads nine images of the item's first feature, and attaches a tap handler that
 * passes the adapter and the row's position to ForyouItemClickListener.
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
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.FeatureItemForyou;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ResponseItemForyou;
import androidx.core.content.ContextCompat;
import com.facebook.shimmer.ShimmerDrawable;
import com.bumptech.glide.Glide;
import kotlin.Unit;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import kotlin.jvm.internal.Intrinsics;

public final class ForyouAdapter extends PagingDataAdapter<ResponseItemForyou, RecyclerView.ViewHolder> {
    public Context context;
    public SharedPreferences prefs;
    /**
     * Each onCreateViewHolder call replaces this with a fresh Editor. The Foryou saver classes do
     * not use it; they open their own editor from prefs.
     */
    public SharedPreferences.Editor prefsEditor;
    public PreferenceStore imageStore;
    public androidx.appcompat.app.AlertDialog appDialog;
    public String label;

    /**
     * areContentsTheSame reports two items as unchanged only when Intrinsics.areEqual holds.
     * areItemsTheSame matches items by id alone, so an item keeps its row when its other fields change.
     */
    public static final class ForyouDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            ResponseItemForyou oldItem = (ResponseItemForyou) oldObject;
            ResponseItemForyou newItem = (ResponseItemForyou) newObject;
            // A null argument throws here, before any comparison is made.
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Intrinsics.areEqual is a null-safe equals call, so a content change is whatever
            // ResponseItemForyou.equals compares. A false result makes DiffUtil rebind the row.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            ResponseItemForyou oldItem = (ResponseItemForyou) oldObject;
            ResponseItemForyou newItem = (ResponseItemForyou) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }
    }

    public ForyouAdapter() {
        // PagingDataAdapter uses this callback whenever it diffs newly submitted paging data
        // against the rows already shown.
        super(new ForyouDiffCallback());
    }

    /**
     * Always 0, which is the only type onCreateViewHolder accepts. A new type must be handled in both methods.
     */
    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_layout, parent, false);
        Context applicationContext;
        // context, prefs, prefsEditor and imageStore are reassigned on every call. onBindViewHolder and the saver
        // classes read them, so nothing can bind before this method has run once.
        this.context = parent.getContext();
        // The "photo_keyboard" file is the same one the other adapters open.
        this.prefs = parent.getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        SharedPreferences sharedPreferences = this.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        this.prefsEditor = sharedPreferences.edit();
        applicationContext = parent.getContext().getApplicationContext();
        this.imageStore = new PreferenceStore(applicationContext);
        // Only type 0, the value getItemViewType returns, is accepted. Any other viewType reaches
        // the exception below, after the shared fields have already been reassigned.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_layout, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new ForyouViewHolder(inflate);
        }
        throw new IllegalArgumentException("Invalid view type");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ForyouViewHolder viewHolder = (ForyouViewHolder) holder;
        // PagingDataAdapter.getItem returns null for a placeholder slot, and the checkNotNull
        // before loading then throws, so every bound position must hold a real item.
        final ResponseItemForyou item = (ResponseItemForyou) getItem(position);
        // The shimmer runs 1500 ms per sweep, moving between 0.7 alpha and full alpha over the
        // placeholder image.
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
        // LayerDrawable draws index 0 first, so the static placeholder sits under the shimmer
        // layer.
        Drawable[] drawableArr = {drawable, shimmerDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        com.bumptech.glide.RequestManager requestManager = Glide.with(context2);
        Intrinsics.checkNotNull(item);
        // The layered placeholder shows until the thumbnail arrives, then cross-fades to it.
        // centerCrop fills the ImageView, and DiskCacheStrategy.ALL keeps both the fetched data
        // and the cropped result on disk for later rebinds.
        requestManager.load(item.getThumb())
                .placeholder(layerDrawable).transition(DrawableTransitionOptions.withCrossFade()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.thumbnail);
        // preload() fetches into Glide's cache without a view, so the theme's key images are ready
        // before a tap opens it. Each of these nine calls reads get(0), so an empty foryoulist
        // throws here.
        Glide.with(this.context).load(((FeatureItemForyou) item.getForyoulist().get(0)).getKey_icon()).preload();
        Glide.with(this.context).load(((FeatureItemForyou) item.getForyoulist().get(0)).getSpecial_button()).preload();
        Glide.with(this.context).load(((FeatureItemForyou) item.getForyoulist().get(0)).getKey_preview()).preload();
        Glide.with(this.context).load(((FeatureItemForyou) item.getForyoulist().get(0)).getTheme()).preload();
        Glide.with(this.context).load(((FeatureItemForyou) item.getForyoulist().get(0)).getDone_button()).preload();
        Glide.with(this.context).load(((FeatureItemForyou) item.getForyoulist().get(0)).getDelete_button()).preload();
        Glide.with(this.context).load(((FeatureItemForyou) item.getForyoulist().get(0)).getSmallshift_button()).preload();
        Glide.with(this.context).load(((FeatureItemForyou) item.getForyoulist().get(0)).getBigshift_button()).preload();
        Glide.with(this.context).load(((FeatureItemForyou) item.getForyoulist().get(0)).getSpace_button()).preload();
        // The row's position is read at the tap, so a row that a list update moved opens its own theme.
        holder.itemView.setOnClickListener(v -> new ForyouItemClickListener(this, holder.getBindingAdapterPosition()).onClick(v));
    }

    /**
     * Holds the row's thumbnail ImageView, looked up once when the holder is built so every bind
     * reuses it.
     */
    public static final class ForyouViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public ForyouViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.gridItemThumbnail);
        }
    }
}
