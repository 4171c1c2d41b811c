package app.keyboard.theme2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.FeatureItemGifs;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Other.ResponseItemGifs;

import app.theme.PreferenceStore;
import p0.GlideLoader;

/**
 * Grid of gif theme thumbnails. It shares the "photo_keyboard" file with ThemeItem3DAdapter, and
 * its targets write the same keys, so either adapter can overwrite the other's images.
 */
public final class GifAdapter extends k1.a2_2<ResponseItemGifs, RecyclerView.b0_2> {
    public Context context;
    public  androidx.appcompat.app.b_2 dialog;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public String title;
    /**
     * Items count as the same entry when getId values are equal. The content check compares whole
     * items.
     */
    public static final class GifDiffCallback extends androidx.recyclerview.widget.n_2.e_2 {
        @Override
        public final boolean a(Object oldItem, Object newItem) {
            ResponseItemGifs oldItem1 = (ResponseItemGifs)oldItem;
            ResponseItemGifs newItem1 = (ResponseItemGifs)newItem;
            l8.h_2.f(oldItem1, "oldItem");
            l8.h_2.f(newItem1, "newItem");
            return l8.h_2.a(oldItem1, newItem1);
        }

        @Override
        public final boolean b(Object oldItem, Object newItem) {
            ResponseItemGifs oldItem1 = (ResponseItemGifs)oldItem;
            ResponseItemGifs newItem1 = (ResponseItemGifs)newItem;
            l8.h_2.f(oldItem1, "oldItem");
            l8.h_2.f(newItem1, "newItem");
            return oldItem1.getId() == newItem1.getId();
        }

        public GifDiffCallback() {
            super();
        }
    }

    @Override
    public final int e(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.b0_2 i(RecyclerView parent, int viewType) {
        l8.h_2.f(parent, "parent");
        // Fields are reassigned on every holder creation. h and every target owned by this adapter
        // need context or prefs, so they depend on i having run.
        this.context = parent.getContext();
        SharedPreferences sharedPreferences = parent.getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
        this.editor =this.prefs.edit();
        Context context = parent.getContext().getApplicationContext();
        this.cacheHelper = new PreferenceStore(context);
        LayoutInflater inflater;
        View view;
        switch(viewType) {
            case 0:
                inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.grid_item_layout, parent, false);
                l8.h_2.e(view, "view");
                return (RecyclerView.b0_2)(new GifAdapter.GifViewHolder(view));
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    @Override
    public final void h(RecyclerView.b0_2 holder, int position) {
        GifViewHolder holder2 = (GifViewHolder)holder;
        ResponseItemGifs item = (ResponseItemGifs ) this.p(position);
        com.facebook.shimmer.a_2 shimmer = ((com.facebook.shimmer.a_2.a_3) ((com.facebook.shimmer.a_2.a_3) ((com.facebook.shimmer.a_2.a_3) ((com.facebook.shimmer.a_2.a_3) new com.facebook.shimmer.a_2.a_3()
                .f(1500L)).d(0.7F)).g(1.0F)).e(0)).a();
        Context ctx = this.context;
        l8.h_2.c(ctx);
        Drawable placeholderDrawable = g0.a_2.b_2.b(ctx, R.drawable.placeholderkeyboard);
        ctx = this.context;
        l8.h_2.c(ctx);
        l8.h_2.c(placeholderDrawable);
        l8.h_2.e(shimmer, "shimmer");
        e4.b_2 shimmerDrawable = new e4.b_2();
        shimmerDrawable.b(shimmer);
        // LayerDrawable draws layers in array order, so the shimmer is painted over the
        // placeholder.
        Drawable[] layers = new Drawable[]{placeholderDrawable, shimmerDrawable};
        Drawable shimmeredPlaceholderDrawable = new LayerDrawable(layers);
        ctx = this.context;
        l8.h_2.c(ctx);
        com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.c(ctx).b(ctx);
        l8.h_2.c(item);
        ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) requestManager.o(item.getThumb()).l(shimmeredPlaceholderDrawable))
                .G(r3.c_2.c()).f()).e(i3.l_2.a)).B(((GifViewHolder)holder2).thumbnail);
        // get(0) throws if getGifslist is empty. Only the first entry's nine image fields are
        // passed to the loader.
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItemGifs)item.getGifslist().get(0)).getKey_icon()).F();
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItemGifs)item.getGifslist().get(0)).getSpecial_button()).F();
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItemGifs)item.getGifslist().get(0)).getKey_preview()).F();
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItemGifs)item.getGifslist().get(0)).getTheme()).F();
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItemGifs)item.getGifslist().get(0)).getDone_button()).F();
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItemGifs)item.getGifslist().get(0)).getDelete_button()).F();
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItemGifs)item.getGifslist().get(0)).getSmallshift_button()).F();
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItemGifs)item.getGifslist().get(0)).getBigshift_button()).F();
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItemGifs)item.getGifslist().get(0)).getSpace_button()).F();

        // The listener carries the position from bind time, which goes stale if items move without
        // a rebind.
        GifItemClickListener clickListener = new GifItemClickListener(this,position);
        holder.j.setOnClickListener(clickListener);
    }

    public GifAdapter() {
        super(new GifDiffCallback());
    }

    public static final class GifViewHolder extends RecyclerView.b0_2 {
        public final ImageView thumbnail;

        public GifViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.gridItemThumbnail);
        }
    }

    /**
     * Assigned only in i, so it is null until the first holder exists.
     */
    public PreferenceStore cacheHelper;
}
