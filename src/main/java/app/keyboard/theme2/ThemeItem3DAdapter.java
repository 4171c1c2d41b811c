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
import p0.GlideLoader;

/**
 * Grid of theme thumbnails. Target classes write through prefs, and prefs stays null until i has
 * created at least one holder.
 */
public final class ThemeItem3DAdapter extends k1.a2_2<ResponseItem3D, RecyclerView.b0_2> {
    public Context context;
    public  androidx.appcompat.app.b_2 dialog;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public String title;
    /**
     * Items count as the same entry when getId values are equal. The content check compares whole
     * items.
     */
    public static final class ThemeItemDiffCallback extends androidx.recyclerview.widget.n_2.e_2 {
        @Override
        public final boolean a(Object oldItem, Object newItem) {
            ResponseItem3D oldItem1 = (ResponseItem3D)oldItem;
            ResponseItem3D newItem1 = (ResponseItem3D)newItem;
            l8.h_2.f(oldItem1, "oldItem");
            l8.h_2.f(newItem1, "newItem");
            return l8.h_2.a(oldItem1, newItem1);
        }

        @Override
        public final boolean b(Object oldItem, Object newItem) {
            ResponseItem3D oldItem1 = (ResponseItem3D)oldItem;
            ResponseItem3D newItem1 = (ResponseItem3D)newItem;
            l8.h_2.f(oldItem1, "oldItem");
            l8.h_2.f(newItem1, "newItem");
            return oldItem1.getId() == newItem1.getId();
        }

        public ThemeItemDiffCallback() {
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
        // context, prefs, editor and cacheHelper are reassigned on every holder creation. h reads
        // this.context, so it relies on i having run first.
        this.context = parent.getContext();
        SharedPreferences sharedPreferences = parent.getContext().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
        this.editor =this.prefs.edit();
        Context context = parent.getContext().getApplicationContext();
        this.cacheHelper = new PreferenceStore(context);
        LayoutInflater inflater;
        Log.d("shdskdhsdhks", "onCreateViewHolder: ");
        View view;
        switch(viewType) {
            case 0:
                inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.grid_item_layout, parent, false);
                l8.h_2.e(view, "view");
                return (RecyclerView.b0_2)(new ThemeThumbViewHolder(view));
            default:
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    @Override
    public final void h(RecyclerView.b0_2 holder, int position) {
        ThemeThumbViewHolder holder2 = (ThemeThumbViewHolder)holder;
        ResponseItem3D item = (ResponseItem3D ) this.p(position);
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
                .G(r3.c_2.c()).f()).e(i3.l_2.a)).B(((ThemeThumbViewHolder)holder2).thumbnail);
        // get(0) throws if getD3 is empty. Only the first entry's nine image fields are passed to
        // the loader, one call per field.
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItem3D)item.getD3().get(0)).getKey_icon()).F();
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItem3D)item.getD3().get(0)).getSpecial_button()).F();
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItem3D)item.getD3().get(0)).getKey_preview()).F();
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItem3D)item.getD3().get(0)).getTheme()).F();
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItem3D)item.getD3().get(0)).getDone_button()).F();
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItem3D)item.getD3().get(0)).getDelete_button()).F();
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItem3D)item.getD3().get(0)).getSmallshift_button()).F();
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItem3D)item.getD3().get(0)).getBigshift_button()).F();
        GlideLoader.a(this.context, this.context, this.context).o(((FeatureItem3D)item.getD3().get(0)).getSpace_button()).F();

        // The listener carries the position from bind time, which goes stale if items move without
        // a rebind.
        ThemeItemClickListener clickListener = new ThemeItemClickListener(this,position);
        holder.j.setOnClickListener(clickListener);
    }

    public ThemeItem3DAdapter() {
        super(new ThemeItem3DAdapter.ThemeItemDiffCallback());
    }

    public static final class ThemeThumbViewHolder extends RecyclerView.b0_2 {
        public final ImageView thumbnail;

        public ThemeThumbViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.gridItemThumbnail);
        }
    }

    /**
     * Assigned only in i, never in the constructor, so it is null until the first holder exists.
     */
    public PreferenceStore cacheHelper;
}
