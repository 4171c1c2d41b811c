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

import adapters.DiffListAdapter;
import app.theme.PreferenceStore;
import cache.CacheStrategy;
import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.FeatureItem;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ResponseItem;
import compat.DrawableHolder;
import effects.ShimmerDrawable;
import helpers.GlideLoader;
import lang.UnitValue;
import options.DrawableTransitions;
import runtime.Checks;

/**
 * Grid adapter for ResponseItem entries. It has one view type and one layout, grid_item_layout.
 */
public final class ItemAdapter extends DiffListAdapter<ResponseItem, RecyclerView.b0_2> {
    public Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public PreferenceStore imageStore;
    public androidx.appcompat.app.b_2 appDialog;
    public String label;

    /**
     * a counts items as unchanged only when Checks.areEqual holds. b matches them by id alone.
     */
    public static final class ItemDiffCallback extends androidx.recyclerview.widget.n_2.e_2 {
        @Override
        public final boolean a(Object o, Object o2) {
            ResponseItem oldItem = (ResponseItem) o;
            ResponseItem newItem = (ResponseItem) o2;
            Checks.checkNotNullParameter(oldItem, "oldItem");
            Checks.checkNotNullParameter(newItem, "newItem");
            return Checks.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean b(Object o, Object o2) {
            ResponseItem oldItem = (ResponseItem) o;
            ResponseItem newItem = (ResponseItem) o2;
            Checks.checkNotNullParameter(oldItem, "oldItem");
            Checks.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }
    }

    public ItemAdapter() {
        super(new ItemDiffCallback());
    }

    /**
     * Always 0. This must stay in step with the check in i.
     */
    @Override
    public final int e(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.b0_2 i(RecyclerView parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        Context applicationContext;
        // Every call reassigns context, prefs, prefsEditor and imageStore. h and the ItemAdapter
        // savers read them, so they are null until the first holder has been created.
        this.context = parent.getContext();
        // Mode 0 is MODE_PRIVATE, on the same "photo_keyboard" file the other adapters use.
        this.prefs = parent.getContext().getSharedPreferences("photo_keyboard", 0);
        SharedPreferences sharedPreferences = this.prefs;
        Checks.checkNotNull(sharedPreferences);
        this.prefsEditor = sharedPreferences.edit();
        applicationContext = parent.getContext().getApplicationContext();
        this.imageStore = new PreferenceStore(applicationContext);
        if (viewType == 0) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_layout, parent, false);
            Checks.checkNotNullValue(inflate, "view");
            return new ItemViewHolder(inflate);
        }
        // Only view type 0 reaches a holder. Any other type throws.
        throw new IllegalArgumentException("Invalid view type");
    }

    /**
     * super.c() is called twice, once for the log line and once for the returned count.
     */
    @Override
    public final int c() {
        Log.d("dkjshdskjhdsk", "getItemCount: " + super.c());
        return super.c();
    }

    @Override
    public final void h(RecyclerView.b0_2 holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final ResponseItem item = (ResponseItem) getItem(position);
        // The shimmer settings are fixed and rebuilt on every bind.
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
        // The placeholder sits below and the shimmer is drawn over it.
        Drawable[] drawableArr = {drawable, shimmerDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.c(context2).b(context2);
        // getItem must not return null, otherwise this check throws.
        Checks.checkNotNull(item);
        ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) requestManager.o(item.getThumb()).l(layerDrawable))
                .G(DrawableTransitions.standard()).f()).e(CacheStrategy.PRESET)).B(itemViewHolder.thumbnail);
        // Nine requests, one for each asset field of the first feature entry. An empty feature
        // list throws IndexOutOfBoundsException. None of the results is read here.
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItem) item.getFeature().get(0)).getKey_icon()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItem) item.getFeature().get(0)).getSpecial_button()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItem) item.getFeature().get(0)).getKey_preview()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItem) item.getFeature().get(0)).getTheme()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItem) item.getFeature().get(0)).getDone_button()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItem) item.getFeature().get(0)).getDelete_button()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItem) item.getFeature().get(0)).getSmallshift_button()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItem) item.getFeature().get(0)).getBigshift_button()).F();
        GlideLoader.requestManager(this.context, this.context, this.context).o(((FeatureItem) item.getFeature().get(0)).getSpace_button()).F();
        // ThemeItemClickListener3 keeps the position from this bind, not the item.
        holder.j.setOnClickListener(new ThemeItemClickListener3(this, position));
    }

    /**
     * Finds gridItemThumbnail once per holder, so the layout must define that id.
     */
    public static final class ItemViewHolder extends RecyclerView.b0_2 {
        public final ImageView thumbnail;

        public ItemViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.gridItemThumbnail);
        }
    }
}
