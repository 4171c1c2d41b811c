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
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.FeatureItemHot;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ResponseItemHot;
import compat.DrawableHolder;
import effects.ShimmerDrawable;
import helpers.GlideLoader;
import lang.UnitValue;
import options.DrawableTransitions;
import runtime.Checks;

/**
 * Grid adapter for ResponseItemHot entries. It has a single view type and uses grid_item_layout
 * for every row.
 */
public final class HotAdapter extends DiffListAdapter<ResponseItemHot, RecyclerView.b0_2> {
    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public PreferenceStore imageStore;
    public androidx.appcompat.app.b_2 appDialog;
    public String label;

    /**
     * a treats items as unchanged only when Checks.areEqual holds. b pairs old and new items by id
     * alone.
     */
    public static final class HotDiffCallback extends androidx.recyclerview.widget.n_2.e_2 {
        @Override
        public final boolean a(Object oldObject, Object newObject) {
            ResponseItemHot oldItem = (ResponseItemHot) oldObject;
            ResponseItemHot newItem = (ResponseItemHot) newObject;
            Checks.checkNotNullParameter(oldItem, "oldItem");
            Checks.checkNotNullParameter(newItem, "newItem");
            return Checks.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean b(Object oldObject, Object newObject) {
            ResponseItemHot oldItem = (ResponseItemHot) oldObject;
            ResponseItemHot newItem = (ResponseItemHot) newObject;
            Checks.checkNotNullParameter(oldItem, "oldItem");
            Checks.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }
    }

    public HotAdapter() {
        super(new HotDiffCallback());
    }

    /**
     * Returns 0 for every position, matching the only type i accepts.
     */
    @Override
    public final int e(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.b0_2 i(RecyclerView parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        // These fields are reassigned on every call. h, HotBackgroundSaver and HotButtonIconSaver
        // all depend on them being set here first.
        this.context = parent.getContext();
        // Mode 0 is MODE_PRIVATE. The "photo_keyboard" file is shared with the other adapters.
        this.prefs = parent.getContext().getSharedPreferences("photo_keyboard", 0);
        SharedPreferences sharedPreferences = this.prefs;
        Checks.checkNotNull(sharedPreferences);
        this.prefsEditor = sharedPreferences.edit();
        Context applicationContext = parent.getContext().getApplicationContext();
        this.imageStore = new PreferenceStore(applicationContext);
        // The type check runs after the fields are set, so a rejected type still refreshes them.
        if (viewType != 0) {
            throw new IllegalArgumentException("Invalid view type");
        }
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_layout, parent, false);
        Checks.checkNotNullValue(inflate, "view");
        return new HotViewHolder(inflate);
    }

    @Override
    public final void h(RecyclerView.b0_2 holder, int position) {
        HotViewHolder viewHolder = (HotViewHolder) holder;
        ResponseItemHot item = (ResponseItemHot) getItem(position);
        // The shimmer uses fixed constants and is rebuilt on every bind.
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
        // The placeholder is drawn first and the shimmer on top of it.
        Drawable[] drawableArr = {drawable, shimmerDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.c(context2).b(context2);
        // A null item from getItem throws here.
        Checks.checkNotNull(item);
        ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) requestManager.o(item.getThumb()).l(layerDrawable))
                .G(DrawableTransitions.standard()).f()).e(CacheStrategy.PRESET)).B(viewHolder.thumbnail);
        // One request for each of nine asset fields of the first hotlist entry. An empty hotlist
        // throws IndexOutOfBoundsException. No result is used here.
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemHot) item.getHotlist().get(0)).getKey_icon()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemHot) item.getHotlist().get(0)).getSpecial_button()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemHot) item.getHotlist().get(0)).getKey_preview()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemHot) item.getHotlist().get(0)).getTheme()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemHot) item.getHotlist().get(0)).getDone_button()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemHot) item.getHotlist().get(0)).getDelete_button()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemHot) item.getHotlist().get(0)).getSmallshift_button()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemHot) item.getHotlist().get(0)).getBigshift_button()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItemHot) item.getHotlist().get(0)).getSpace_button()).F();
        // HotItemClickListener gets the bind-time position rather than the item.
        holder.j.setOnClickListener(new HotItemClickListener(this, position));
    }

    /**
     * Needs gridItemThumbnail in the inflated layout. It is looked up once per holder.
     */
    public static final class HotViewHolder extends RecyclerView.b0_2 {
        public final ImageView thumbnail;

        public HotViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.gridItemThumbnail);
        }
    }
}
