/*
 * Presents paged ResponseItem themes as a thumbnail grid and preloads each theme's key images into
 * Glide's cache. ItemDiffCallback lets the paging layer match rows by id and detect content
 * changes through equals. onCreateViewHolder inflates the row and refreshes the shared context,
 * prefs, prefsEditor and imageStore fields. onBindViewHolder and the Item saver classes depend on
 * those fields, so they only work after a holder exists. A bind layers a shimmer over a
 * placeholder while the thumbnail loads, preloads nine images from the first feature entry, and
 * sets a tap handler that passes the adapter and position to ItemThemeClickListener.
 */
package app.keyboard.theme2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagingDataAdapter;
import app.theme.PreferenceStore;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.FeatureItem;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ResponseItem;
import androidx.core.content.ContextCompat;
import com.facebook.shimmer.ShimmerDrawable;
import com.bumptech.glide.Glide;
import kotlin.Unit;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import kotlin.jvm.internal.Intrinsics;

public final class ItemAdapter extends PagingDataAdapter<ResponseItem, RecyclerView.ViewHolder> {
    public Context context;
    public SharedPreferences prefs;
    /**
     * Each holder creation swaps in a new Editor. ItemButtonIconSaver and ItemSpecialKeyBgSaver
     * open their own editor from prefs and do not touch this one.
     */
    public SharedPreferences.Editor prefsEditor;
    public PreferenceStore imageStore;
    public androidx.appcompat.app.AlertDialog appDialog;
    public String label;

    /**
     * areContentsTheSame counts items as unchanged only when Intrinsics.areEqual holds.
     * areItemsTheSame matches them by id alone.
     */
    public static final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            ResponseItem oldItem = (ResponseItem) oldObject;
            ResponseItem newItem = (ResponseItem) newObject;
            // A null old or new item throws here before any comparison.
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Intrinsics.areEqual is true for two nulls, and otherwise calls oldItem.equals.
            // Whatever ResponseItem.equals compares therefore decides whether a row is redrawn.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            ResponseItem oldItem = (ResponseItem) oldObject;
            ResponseItem newItem = (ResponseItem) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }
    }

    public ItemAdapter() {
        // PagingDataAdapter runs this callback whenever it compares newly submitted data with the
        // rows already displayed.
        super(new ItemDiffCallback());
    }

    /**
     * Always 0. This must stay in step with the check in onCreateViewHolder.
     */
    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context applicationContext;
        // Every call reassigns context, prefs, prefsEditor and imageStore. onBindViewHolder and the ItemAdapter
        // savers read them, so they are null until the first holder has been created.
        this.context = parent.getContext();
        // The same "photo_keyboard" file the other adapters use.
        this.prefs = parent.getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        SharedPreferences sharedPreferences = this.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        this.prefsEditor = sharedPreferences.edit();
        applicationContext = parent.getContext().getApplicationContext();
        this.imageStore = new PreferenceStore(applicationContext);
        // Only the type that getItemViewType returns gets a holder. Anything else throws below,
        // though the shared fields have already been reset by then.
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_layout, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new ItemViewHolder(inflate);
        }
        throw new IllegalArgumentException("Invalid view type");
    }

    /**
     * super.getItemCount() is called twice, once for the log line and once for the returned count.
     */
    @Override
    public final int getItemCount() {
        Log.d("dkjshdskjhdsk", "getItemCount: " + super.getItemCount());
        return super.getItemCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // getItem gives null for a placeholder slot, and checkNotNull(item) further down then
        // throws, so each bound position must already be loaded.
        final ResponseItem item = (ResponseItem) getItem(position);
        // One shimmer pass takes 1500 ms, fading between 0.7 alpha and full alpha.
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
        // Element 0 is drawn first, so the placeholder image stays beneath the animated shimmer.
        Drawable[] drawableArr = {drawable, shimmerDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        com.bumptech.glide.RequestManager requestManager = Glide.with(context2);
        Intrinsics.checkNotNull(item);
        // The layered placeholder stays until the thumbnail loads, then cross-fades out. The image
        // is center-cropped, and DiskCacheStrategy.ALL caches both the raw and the transformed
        // versions on disk.
        requestManager.load(item.getThumb()).placeholder(layerDrawable)
                .transition(DrawableTransitionOptions.withCrossFade()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(itemViewHolder.thumbnail);
        // preload() fills Glide's cache with no target attached, readying the theme's images
        // before the user opens it. All nine lines read get(0), which throws on an empty feature
        // list.
        Glide.with(this.context).load(((FeatureItem) item.getFeature().get(0)).getKey_icon()).preload();
        Glide.with(this.context).load(((FeatureItem) item.getFeature().get(0)).getSpecial_button()).preload();
        Glide.with(this.context).load(((FeatureItem) item.getFeature().get(0)).getKey_preview()).preload();
        Glide.with(this.context).load(((FeatureItem) item.getFeature().get(0)).getTheme()).preload();
        Glide.with(this.context).load(((FeatureItem) item.getFeature().get(0)).getDone_button()).preload();
        Glide.with(this.context).load(((FeatureItem) item.getFeature().get(0)).getDelete_button()).preload();
        Glide.with(this.context).load(((FeatureItem) item.getFeature().get(0)).getSmallshift_button()).preload();
        Glide.with(this.context).load(((FeatureItem) item.getFeature().get(0)).getBigshift_button()).preload();
        Glide.with(this.context).load(((FeatureItem) item.getFeature().get(0)).getSpace_button()).preload();
        // The row's position is read at the tap, so a row that a list update moved opens its own theme.
        holder.itemView.setOnClickListener(v -> new ItemThemeClickListener(this, holder.getBindingAdapterPosition()).onClick(v));
    }

    /**
     * Keeps the thumbnail ImageView found once at construction, so binds skip the lookup.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public ItemViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.gridItemThumbnail);
        }
    }
}
