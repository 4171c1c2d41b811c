package com.md.animatedbottomnavigationbarlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bottom navigation bar: one cell (a CellImageView over its title) per added item (Model), side by
 * side. The selected cell is lifted and drawn in white, the others in grey. Tapping a cell selects
 * it and passes its item to the click listener. add adds an item, show shows one as selected, and
 * an item's id is what the click listener switches on.
 */
public final class ABottomNavigation extends LinearLayout {
    public static final int SELECTED_COLOR = Color.WHITE;
    public static final int NORMAL_COLOR = 0xFF9FA8DA;

    public final ArrayList<Model> models = new ArrayList<>();
    public final ArrayList<LinearLayout> cells = new ArrayList<>();
    public int selectedId = -1;
    public Function1<Model, Unit> onClickMenuListener;

    public ABottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds an item's cell at the end. */
    public final void add(Model model) {
        Context context = getContext();
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER);
        CellImageView icon = new CellImageView(context, null);
        icon.setBitmap(true);
        icon.setResource(model.icon);
        cell.addView(icon, new LayoutParams(size, size));
        TextView title = new TextView(context);
        title.setText(model.title);
        title.setGravity(Gravity.CENTER);
        cell.addView(title);
        cell.setOnClickListener(v -> click(model.id));
        models.add(model);
        cells.add(cell);
        addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        updateCell(models.size() - 1, false);
    }

    /** Shows the item with this id as selected; an id added later is selected when it is added. */
    public final void show(int id, boolean animate) {
        selectedId = id;
        for (int i = 0; i < models.size(); i++) {
            updateCell(i, animate);
        }
    }

    /** Selects the item with this id and tells the click listener, as a tap on its cell does. */
    public final void click(int id) {
        for (Model model : models) {
            if (model.id == id) {
                show(id, true);
                if (onClickMenuListener != null) {
                    onClickMenuListener.invoke(model);
                }
            }
        }
    }

    public final void setOnClickMenuListener(Function1<Model, Unit> listener) {
        this.onClickMenuListener = listener;
    }

    public final void updateCell(int index, boolean animate) {
        boolean selected = models.get(index).id == selectedId;
        LinearLayout cell = cells.get(index);
        int color = selected ? SELECTED_COLOR : NORMAL_COLOR;
        ((CellImageView) cell.getChildAt(0)).setColor(color);
        TextView title = (TextView) cell.getChildAt(1);
        title.setTextColor(color);
        title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        float lift = selected ? -6 * getResources().getDisplayMetrics().density : 0f;
        if (animate) {
            cell.animate().translationY(lift).setDuration(200).start();
        } else {
            cell.setTranslationY(lift);
        }
    }

    /** One item: the id the click listener switches on, its icon and its title. */
    public static final class Model {
        public final int id;
        public final int icon;
        public final String title;

        public Model(int id, int icon, String title) {
            this.id = id;
            this.icon = icon;
            this.title = title;
        }
    }
}
