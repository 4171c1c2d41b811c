/*
 * Pages ResponseItem3D into a grid of theme thumbnails using grid_item_layout rows. Creating a
 * holder fills the shared context, prefs, editor and cacheHelper fields, which the bind step and
 * the targets that hold this adapter then read. Each bind shows the item's thumb under a
 * shimmering placeholder, preloads nine images from the item's first d3 entry into Glide's cache,
 * and attaches a tap handler. The diff callback matches rows by id and compares contents with
 * equals.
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

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.FeatureItem3D;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ResponseItem3D;

import app.theme.PreferenceStore;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerDrawable;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Grid of theme thumbnails. Target classes write through prefs, and prefs stays null until onCreateViewHolder has
 * created at least one holder.
 */
public final class ThemeItem3DAdapter extends androidx.paging.PagingDataAdapter<ResponseItem3D, RecyclerView.ViewHolder> {
    public Context context;
    public  androidx.appcompat.app.AlertDialog dialog;
    /**
     * Points to the private "photo_keyboard" file; SmallShiftButtonTarget, SpaceButtonTarget and
     * SpecialKeyBgTarget write through it.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public String title;
    /** The tapped item's thumbnail URL, set by the item click listener for the preview. */
    public String thumbnailimage;
    /**
     * Raw ItemCallback: both methods take Object and cast to ResponseItem3D.
     */
    public static final class ThemeItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            ResponseItem3D oldItem1 = (ResponseItem3D)oldItem;
            ResponseItem3D newItem1 = (ResponseItem3D)newItem;
            Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
            Intrinsics.checkNotNullParameter(newItem1, "newItem");
            // Changed contents depend on ResponseItem3D.equals; Intrinsics.areEqual counts two
            // nulls as equal.
            return Intrinsics.areEqual(oldItem1, newItem1);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ResponseItem3D oldItem1 = (ResponseItem3D)oldItem;
            ResponseItem3D newItem1 = (ResponseItem3D)newItem;
            Intrinsics.checkNotNullParameter(oldItem1, "oldItem");
            Intrinsics.checkNotNullParameter(newItem1, "newItem");
            // Same row when ids match; contents are compared only after that.
            return oldItem1.getId() == newItem1.getId();
        }

        public ThemeItemDiffCallback() {
            super();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Always 0, the one case onCreateViewHolder handles.
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // context, prefs, editor and cacheHelper are reassigned on every holder creation. onBindViewHolder reads
        // this.context, so it relies on onCreateViewHolder having run first.
        this.context = parent.getContext();
        SharedPreferences sharedPreferences = parent.getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
        this.editor =this.prefs.edit();
        Context context = parent.getContext().getApplicationContext();
        // Built from the application context and replaced by a new instance on each holder
        // creation.
        this.cacheHelper = new PreferenceStore(context);
        LayoutInflater inflater;
        // Logs once per created holder, which shows how often the pool makes new rows.
        Log.d("shdskdhsdhks", "onCreateViewHolder: ");
        View view;
        switch(viewType) {
            case 0:
                inflater = LayoutInflater.from(parent.getContext());
                // attachToRoot is false; RecyclerView adds the row to the parent itself.
                view = inflater.inflate(R.layout.grid_item_layout, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                return new ThemeThumbViewHolder(view);
            default:
                // Unreachable while getItemViewType returns only 0.
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeThumbViewHolder viewHolder = (ThemeThumbViewHolder)holder;
        // Paging may return null for an unloaded placeholder; the check before the thumbnail load
        // then throws.
        ResponseItem3D item = (ResponseItem3D ) this.getItem(position);
        // A 1.5 s alpha sweep from 0.7 to 1.0, direction 0, built anew on every bind.
        com.facebook.shimmer.Shimmer shimmer = new com.facebook.shimmer.Shimmer.AlphaHighlightBuilder()
                .setDuration(1500L).setBaseAlpha(0.7F).setHighlightAlpha(1.0F).setDirection(0).build();
        Context ctx = this.context;
        Intrinsics.checkNotNull(ctx);
        Drawable placeholderDrawable = ContextCompat.getDrawable(ctx, R.drawable.placeholderkeyboard);
        ctx = this.context;
        Intrinsics.checkNotNull(ctx);
        Intrinsics.checkNotNull(placeholderDrawable);
        Intrinsics.checkNotNullExpressionValue(shimmer, "shimmer");
        ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
        shimmerDrawable.setShimmer(shimmer);
        Drawable[] layers = new Drawable[]{placeholderDrawable, shimmerDrawable};
        // Array order puts the shimmer over the placeholder; a new drawable per bind keeps rows
        // from sharing one animation.
        Drawable shimmeredPlaceholderDrawable = new LayerDrawable(layers);
        ctx = this.context;
        Intrinsics.checkNotNull(ctx);
        com.bumptech.glide.RequestManager requestManager = Glide.with(ctx);
        Intrinsics.checkNotNull(item);
        // Loading into the ImageView cancels any earlier request on a recycled row; the result is
        // cross-faded in and center-cropped, and both source and result are kept in the disk
        // cache.
        requestManager.load(item.getThumb()).placeholder(shimmeredPlaceholderDrawable)
                .transition(DrawableTransitionOptions.withCrossFade()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.thumbnail);
        // Preloads nine asset URLs of the first FeatureItem3D on every bind; an empty d3 list
        // throws IndexOutOfBoundsException.
        Glide.with(this.context).load(((FeatureItem3D)item.getD3().get(0)).getKey_icon()).preload();
        Glide.with(this.context).load(((FeatureItem3D)item.getD3().get(0)).getSpecial_button()).preload();
        Glide.with(this.context).load(((FeatureItem3D)item.getD3().get(0)).getKey_preview()).preload();
        Glide.with(this.context).load(((FeatureItem3D)item.getD3().get(0)).getTheme()).preload();
        Glide.with(this.context).load(((FeatureItem3D)item.getD3().get(0)).getDone_button()).preload();
        Glide.with(this.context).load(((FeatureItem3D)item.getD3().get(0)).getDelete_button()).preload();
        Glide.with(this.context).load(((FeatureItem3D)item.getD3().get(0)).getSmallshift_button()).preload();
        Glide.with(this.context).load(((FeatureItem3D)item.getD3().get(0)).getBigshift_button()).preload();
        Glide.with(this.context).load(((FeatureItem3D)item.getD3().get(0)).getSpace_button()).preload();

        // The row's position is read at the tap, so a row that a list update moved opens its own theme.
        holder.itemView.setOnClickListener(v -> new ThemeItem3DClickListener(this, holder.getBindingAdapterPosition()).onClick(v));
    }

    public ThemeItem3DAdapter() {
        // Only the diff callback is passed in; every other field stays null until the first holder
        // is created.
        super(new ThemeItem3DAdapter.ThemeItemDiffCallback());
    }

    public static final class ThemeThumbViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public ThemeThumbViewHolder(View view) {
            super(view);
            // findViewById result is stored without a null check.
            this.thumbnail = view.findViewById(R.id.gridItemThumbnail);
        }
    }

    /**
     * Assigned only in onCreateViewHolder, never in the constructor, so it is null until the first holder exists.
     */
    public PreferenceStore cacheHelper;
}
