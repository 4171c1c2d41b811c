package app.keyboard.theme2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.DiffListAdapter;
import app.theme.PreferenceStore;
import cache.CacheStrategy;
import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.FeatureItemForyou;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ResponseItemForyou;
import compat.DrawableHolder;
import effects.ShimmerDrawable;
import helpers.GlideLoader;
import lang.UnitValue;
import options.DrawableTransitions;
import runtime.Checks;

/**
 * Grid adapter for ResponseItemForyou entries. Every row uses view type 0 and grid_item_layout.
 */
public final class ForyouAdapter extends DiffListAdapter<ResponseItemForyou, RecyclerView.b0_2> {
    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public PreferenceStore imageStore;
    public androidx.appcompat.app.b_2 appDialog;
    public String label;

    /**
     * a reports two items as unchanged only when Checks.areEqual holds. b matches items by id
     * alone, so an item keeps its row when its other fields change.
     */
    public static final class ForyouDiffCallback extends androidx.recyclerview.widget.n_2.e_2 {
        @Override
        public final boolean a(Object o, Object o2) {
            ResponseItemForyou oldItem = (ResponseItemForyou) o;
            ResponseItemForyou newItem = (ResponseItemForyou) o2;
            Checks.checkNotNullParameter(oldItem, "oldItem");
            Checks.checkNotNullParameter(newItem, "newItem");
            return Checks.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean b(Object o, Object o2) {
            ResponseItemForyou oldItem = (ResponseItemForyou) o;
            ResponseItemForyou newItem = (ResponseItemForyou) o2;
            Checks.checkNotNullParameter(oldItem, "oldItem");
            Checks.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }
    }

    public ForyouAdapter() {
        super(new ForyouDiffCallback());
    }

    /**
     * Always 0, which is the only type i accepts. A new type must be handled in both methods.
     */
    @Override
    public final int e(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.b0_2 i(RecyclerView parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_layout, parent, false);
        Context applicationContext;
        // context, prefs, prefsEditor and imageStore are reassigned on every call. h and the saver
        // classes read them, so nothing can bind before this method has run once.
        this.context = parent.getContext();
        // Mode 0 is MODE_PRIVATE. The "photo_keyboard" file is the same one the other adapters
        // open.
        this.prefs = parent.getContext().getSharedPreferences("photo_keyboard", 0);
        SharedPreferences sharedPreferences = this.prefs;
        Checks.checkNotNull(sharedPreferences);
        this.prefsEditor = sharedPreferences.edit();
        applicationContext = parent.getContext().getApplicationContext();
        this.imageStore = new PreferenceStore(applicationContext);
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_layout, parent, false);
            Checks.checkNotNullValue(inflate, "view");
            return new ForyouViewHolder(inflate);
        }
        // Any view type other than 0 ends here with an exception.
        throw new IllegalArgumentException("Invalid view type");
    }

    @Override
    public final void h(RecyclerView.b0_2 holder, int position) {
        ForyouViewHolder viewHolder = (ForyouViewHolder) holder;
        final ResponseItemForyou item = (ResponseItemForyou) getItem(position);
        // The shimmer is built from the same constants on every bind, and a new one is made each
        // time.
        com.facebook.shimmer.a_2 shimmer = ((com.facebook.shimmer.a_2.a_3) ((com.facebook.shimmer.a_2.a_3) ((com.facebook.shimmer.a_2.a_3) ((com.facebook.shimmer.a_2.a_3) new com.facebook.shimmer.a_2.a_3()
                .f(1500L)).d(0.7F)).g(1.0F)).e(0)).a();
        Context context = this.context;
        Checks.checkNotNull(context);
        Object lock = DrawableHolder.lock;
        Drawable drawable = DrawableHolder.DrawableResolver.getDrawable(context, R.drawable.placeholderkeyboard);
        Context context2 = this.context;
        Checks.checkNotNull(context2);
        Checks.checkNotNull(drawable);
        Checks.checkNotNullValue(shimmer, "shimmer");
        ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
        shimmerDrawable.setShimmer(shimmer);
        UnitValue unit = UnitValue.INSTANCE;
        // The placeholder is the bottom layer and the shimmer is drawn over it.
        Drawable[] drawableArr = {drawable, shimmerDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.c(context2).b(context2);
        // getItem must return non-null, otherwise this check throws before any request starts.
        Checks.checkNotNull(item);
        ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) requestManager.o(item.getThumb())
                .l(layerDrawable)).G(DrawableTransitions.standard()).f()).e(CacheStrategy.PRESET)).B(viewHolder.thumbnail);
        // Nine requests, one for each asset field of the first foryoulist entry. An empty
        // foryoulist throws IndexOutOfBoundsException. Nothing here reads their results.
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemForyou) item.getForyoulist().get(0)).getKey_icon()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemForyou) item.getForyoulist().get(0)).getSpecial_button()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemForyou) item.getForyoulist().get(0)).getKey_preview()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemForyou) item.getForyoulist().get(0)).getTheme()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemForyou) item.getForyoulist().get(0)).getDone_button()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemForyou) item.getForyoulist().get(0)).getDelete_button()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemForyou) item.getForyoulist().get(0)).getSmallshift_button()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemForyou) item.getForyoulist().get(0)).getBigshift_button()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemForyou) item.getForyoulist().get(0)).getSpace_button()).F();
        // The listener keeps the position given at bind time, not the item itself.
        holder.j.setOnClickListener(new ThemeItemClickListener2(this, position));
    }

    /**
     * Looks up gridItemThumbnail once per holder, so the layout must contain that id.
     */
    public static final class ForyouViewHolder extends RecyclerView.b0_2 {
        public final ImageView thumbnail;

        public ForyouViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.gridItemThumbnail);
        }
    }
}
