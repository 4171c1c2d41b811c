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

import l8.h_2;

/**
 * Shows wallpaper thumbnails. Each one loads over a placeholder with a shimmer, and tapping it
 * opens WallpaperViewAndSet.
 */
public final class WallpaperAdapter extends k1.a2_2<NewResponseItem, RecyclerView.b0_2> {
    /**
     * Set in i() from the parent's context, so it stays null until the first holder is created.
     * h() depends on i() having run first.
     */
    public Context context;

    public static final class WallpaperDiffCallback extends androidx.recyclerview.widget.n_2.e_2 {
        @Override
        public final boolean a(Object obj, Object obj2) {
            NewResponseItem wallpaper1 = (NewResponseItem) obj;
            NewResponseItem wallpaper2 = (NewResponseItem) obj2;
            h_2.f(wallpaper1, "oldItem");
            h_2.f(wallpaper2, "newItem");
            return h_2.a(wallpaper1, wallpaper2);
        }

        @Override
        public final boolean b(Object obj, Object obj2) {
            NewResponseItem wallpaper1 = (NewResponseItem) obj;
            NewResponseItem wallpaper2 = (NewResponseItem) obj2;
            h_2.f(wallpaper1, "oldItem");
            h_2.f(wallpaper2, "newItem");
            // Two items count as the same entry when their ids are equal, even if other fields
            // differ.
            return wallpaper1.getId() == wallpaper2.getId();
        }
    }

    public static final class WallpaperViewHolder extends RecyclerView.b0_2 {
        public final ImageView thumbnail;

        public WallpaperViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.wallthumbnail);
            h_2.e(findViewById, "itemView.findViewById(R.id.wallthumbnail)");
            this.thumbnail = (ImageView) findViewById;
        }
    }

    public WallpaperAdapter() {
        super(new WallpaperDiffCallback());
    }

    @Override
    public final int e(int position) {
        // Every position uses view type 0, the only type that i() accepts.
        return 0;
    }

    @Override
    public final void h(RecyclerView.b0_2 holder, int position) {
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
        NewResponseItem wallpaper = p(position);

        com.facebook.shimmer.a_2 shimmer = ((com.facebook.shimmer.a_2.a_3) ((com.facebook.shimmer.a_2.a_3) ((com.facebook.shimmer.a_2.a_3) ((com.facebook.shimmer.a_2.a_3) new com.facebook.shimmer.a_2.a_3()
                .f(1500L)).d(0.7F)).g(1.0F)).e(0)).a();
        Context context_1 = this.context;
        h_2.c(context_1);
        Object lock = g0.a_2.a;
        Drawable resolve = g0.a_2.b_2.b(context_1, R.drawable.wallpaperplacholder);
        h_2.c(this.context);
        h_2.c(resolve);
        h_2.e(shimmer, "shimmer");
        // Layer 0 is the placeholder and layer 1 the shimmer. LayerDrawable draws later layers on
        // top, so the shimmer is drawn over the placeholder.
        Drawable[] layers = new Drawable[2];
        layers[0] = resolve;
        e4.b_2 shimmerDrawable = new e4.b_2();
        shimmerDrawable.b(shimmer);
        c8.j_2 unit = c8.j_2.a;
        layers[1] = shimmerDrawable;

        // Placeholder image with a shimmer overlay while the thumbnail loads
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        Context context_2 = this.context;
        h_2.c(context_2);
        com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b_2.c(context_2).b(context_2);
        h_2.c(wallpaper);

        com.bumptech.glide.k_2 request = (com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) requestManager.o(wallpaper.getWall_thumb())
                .l(layerDrawable)).f()).e(i3.l_2.a);
        ImageView imageView = wallpaperViewHolder.thumbnail;
        request.B(imageView);

        // The listener is reset on every bind, so a recycled view always opens the wallpaper it
        // now shows.
        imageView.setOnClickListener(new WallpaperClickListener(this, wallpaper));
    }

    @Override
    public final RecyclerView.b0_2 i(RecyclerView viewGroup, int viewType) {
        h_2.f(viewGroup, "parent");
        this.context = viewGroup.getContext();

        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallpaperitem, viewGroup, false);
            h_2.e(view, "view");
            return new WallpaperViewHolder(view);
        }

        // Any view type other than 0 is rejected.
        throw new IllegalArgumentException("Invalid view type");
    }
}
