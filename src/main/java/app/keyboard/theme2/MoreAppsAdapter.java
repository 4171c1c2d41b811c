/*
 * Lists other apps as icons in a RecyclerView, and tapping an icon opens that app's link. Each
 * AppInfo supplies a drawable resource for the icon and a link string. onBindViewHolder sets the
 * icon and attaches a fresh AppLinkClickListener holding this adapter and the row position, and
 * that listener reads the link from apps when tapped.
 */
package app.keyboard.theme2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.bluekeyboardtheme.royalblue.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MoreAppsAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<AppInfo> apps;

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MoreAppsAdapter.AppViewHolder appViewHolder = (MoreAppsAdapter.AppViewHolder) holder;
        appViewHolder.appIcon.setImageResource(this.apps.get(position).appIconResId);
        // A new listener is created on every bind, so a recycled row always carries the position
        // it was last bound to.
        appViewHolder.itemView.setOnClickListener(new AppLinkClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // item_more_app must contain an ImageView with id appIcon. attachToRoot is false so that
        // RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_more_app, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new AppViewHolder(inflate);
    }

    public MoreAppsAdapter(Context context, List<AppInfo> apps) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.apps = apps;
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {

        public final ImageView appIcon;

        public AppViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.appIcon);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.appIcon)");
            this.appIcon = (ImageView) findViewById;
        }
    }
}
