/*
 * Image view that loads a drawable from a resource id and can tint it. Bitmap resources are loaded
 * through ContextCompat and vector resources through VectorDrawableCompat. Settings come from XML
 * attributes or setters: changing the resource, color, use-color or bitmap flag reloads the image,
 * while changing the size only requests a new layout. Measurement either keeps the drawable's
 * aspect ratio or forces vector images to a square of the set size.
 */
package com.md.animatedbottomnavigationbarlib;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalmero.bluekeyboardtheme.royalblue.R;

import androidx.core.content.ContextCompat;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class CellImageView extends AppCompatImageView {
  /**
   * True for bitmap resources; false makes the view treat the resource as a vector and size it
   * from size.
   */
  public boolean bitmap;
  public boolean useColor = true;
  public int resource;
  /**
   * Tint color. In bitmap mode 0 loads the image untinted; in vector mode with useColor on, 0
   * leaves the image unloaded; -2 skips the tint in both modes.
   */
  public int color;
  public boolean enabled;
  public boolean fixedSize;
  public boolean keepAspectRatio;
  public int size;
  /**
   * Stays false while the constructor applies attributes, so each setter's updateImage call
   * returns early and the image is loaded once at the end.
   */
  public boolean initialized;

  public CellImageView(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    // Default of 24 dp converted to pixels, for example 48 px at density 2.0; used unless the
    // attributes give a size.
    this.size = (int) (24 * this.getContext().getResources().getDisplayMetrics().density);
    this.fixedSize = true;

    final var typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CellImageView, 0, 0);

    if (typedArray != null) {
      try {
        this.setBitmap(typedArray.getBoolean(R.styleable.CellImageView_cell_bitmap, bitmap));
        this.setUseColor(typedArray.getBoolean(R.styleable.CellImageView_cell_useColor, useColor));
        this.setResource(typedArray.getResourceId(R.styleable.CellImageView_cell_resource, resource));
        this.setColor(typedArray.getColor(R.styleable.CellImageView_cell_color, color));
        this.setSize(typedArray.getDimensionPixelSize(R.styleable.CellImageView_cell_size, size));

        this.enabled = typedArray.getBoolean(R.styleable.CellImageView_cell_enabled, enabled);
        this.fixedSize = typedArray.getBoolean(R.styleable.CellImageView_cell_fixedSize, fixedSize);
        this.keepAspectRatio = typedArray.getBoolean(R.styleable.CellImageView_cell_keepAspectRatio,
            keepAspectRatio);
      } finally {
        typedArray.recycle();
      }
    }

    this.initialized = true;
    this.updateImage();
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (this.keepAspectRatio) {
      final var image = getDrawable();
      if (image != null) {
        // Width follows the parent's spec and height keeps the drawable's ratio: a 300 px width
        // with a 200 x 100 drawable gives ceil(300 * 100 / 200) = 150.
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int height =
            (int) Math.ceil(width * (float) image.getIntrinsicHeight() / image.getIntrinsicWidth());
        setMeasuredDimension(width, height);
        return;
      }
    } else if (!bitmap && fixedSize) {
      // Make vector drawable image view sized using size property
      int fixedSizeSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
      // Both dimensions get the same exact spec, so the vector is a size-by-size square whatever
      // the parent asks.
      super.onMeasure(fixedSizeSpec, fixedSizeSpec);
      return;
    }

    // Reached when keepAspectRatio is set but no drawable is loaded yet, or when neither special
    // mode applies.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public final void updateImage() {
    if (!initialized) return;

    if (resource == 0) return;

    if (bitmap) {
      try {
        Drawable result = null;
        if (color == 0) {
          result = ContextCompat.getDrawable(this.getContext(), resource);
        } else {
          Context context = this.getContext();
          if (context != null) {
            Drawable tinted = ContextCompat.getDrawable(context, resource);
            if (tinted != null) {
              // mutate gives this view its own drawable state, so the color filter does not tint
              // other users of the same resource.
              tinted.mutate();
              // -2 leaves the drawable untinted
              if (color != -2) {
                tinted.setColorFilter(color, PorterDuff.Mode.SRC_IN);
              }
              result = tinted;
            }
          }
        }
        this.setImageDrawable(result);
      } catch (Exception e) {
        // A failed load is logged and the previous image stays in place.
        e.printStackTrace();
      }
    } else {
      // With useColor on but no color set yet, loading waits until setColor supplies one.
      if (useColor && color == 0) return;

      // Turning useColor off maps to -2, so the vector is shown in its own colors.
      final var finalColor = useColor ? color : -2;

      try {
        Drawable result = null;
        Context context = getContext();
        if (context != null) {
          VectorDrawableCompat vector = VectorDrawableCompat.create(context.getResources(), resource, null);
          if (vector != null) {
            vector.mutate();
            // -2 leaves the drawable untinted
            if (finalColor != -2) {
              vector.setColorFilter(finalColor, PorterDuff.Mode.SRC_IN);
            }
            result = vector;
          }
        }
        this.setImageDrawable(result);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }

  public final int getColor() {
    return color;
  }

  public final void setColor(int color) {
    this.color = color;
    updateImage();
  }

  public final int getResource() {
    return resource;
  }

  public final void setResource(int resource) {
    this.resource = resource;
    updateImage();
  }

  public final int getSize() {
    return size;
  }

  public final void setSize(int size) {
    this.size = size;
    // Size only affects measurement, so no image reload is needed.
    requestLayout();
  }

  public final boolean getUseColor() {
    return useColor;
  }

  public final void setUseColor(boolean useColor) {
    this.useColor = useColor;
    updateImage();
  }

  public final void setBitmap(boolean bitmap) {
    this.bitmap = bitmap;
    updateImage();
  }
}
