/*
 * Stand-in for Drawer-Behavior's Advance3DDrawerLayout (com.infideap.drawerbehavior), which no registry
 * here serves: a DrawerLayout that keeps one Setting per absolute drawer gravity and, while a drawer
 * with a Setting slides, moves the content view aside, scales it, raises it and rounds its corners.
 */
package com.infideap.drawerbehavior;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;

public class Advance3DDrawerLayout extends DrawerLayout {
   private static final int DEFAULT_SCRIM_COLOR = 0x99000000;
   /** Settings by absolute gravity (Gravity.LEFT or Gravity.RIGHT). */
   public final HashMap<Integer, Setting> settings = new HashMap<>();
   private float contentRadius;
   private final ViewOutlineProvider roundedOutline = new ViewOutlineProvider() {
      @Override
      public void getOutline(View view, Outline outline) {
         outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), contentRadius);
      }
   };

   public Advance3DDrawerLayout(Context context) {
      super(context);
      init();
   }

   public Advance3DDrawerLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      init();
   }

   public Advance3DDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      init();
   }

   private void init() {
      addDrawerListener(new SimpleDrawerListener() {
         @Override
         public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            updateSlideOffset(drawerView, slideOffset);
         }
      });
   }

   /** Content scale of a drawer fully open (0.9f = 90 %); the scrim goes and the drawer loses its shadow. */
   public void setViewScale(int gravity, float percentage) {
      Setting setting = getSetting(gravity);
      setting.percentage = percentage;
      if (percentage < 1) {
         setStatusBarBackground(null);
         setSystemUiVisibility(0);
      }
      setting.scrimColor = Color.TRANSPARENT;
      setting.drawerElevation = 0;
   }

   /** Elevation of the content view with the drawer fully open. */
   public void setViewElevation(int gravity, float elevation) {
      Setting setting = getSetting(gravity);
      setting.scrimColor = Color.TRANSPARENT;
      setting.drawerElevation = 0;
      setting.elevation = elevation;
   }

   /** Corner radius (px) of the content view with the drawer fully open. */
   public void setRadius(int gravity, float radius) {
      getSetting(gravity).radius = radius;
   }

   /** Makes the content view follow the drawer of this gravity. */
   public void useCustomBehavior(int gravity) {
      getSetting(gravity);
   }

   public int getDrawerViewAbsoluteGravity(int gravity) {
      return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this))
            & Gravity.HORIZONTAL_GRAVITY_MASK;
   }

   private Setting getSetting(int gravity) {
      int absGravity = getDrawerViewAbsoluteGravity(gravity);
      Setting setting = settings.get(absGravity);
      if (setting == null) {
         setting = new Setting();
         settings.put(absGravity, setting);
      }
      return setting;
   }

   void updateSlideOffset(View drawerView, float slideOffset) {
      int absGravity = getDrawerViewAbsoluteGravity(((LayoutParams) drawerView.getLayoutParams()).gravity);
      Setting setting = settings.get(absGravity);
      View content = findContentView();
      if (setting == null || content == null) {
         return;
      }
      setScrimColor(setting.scrimColor);
      setDrawerElevation(setting.drawerElevation);
      float scale = 1 - (1 - setting.percentage) * slideOffset;
      content.setScaleX(scale);
      content.setScaleY(scale);
      float shift = drawerView.getWidth() * slideOffset;
      content.setTranslationX(absGravity == Gravity.LEFT ? shift : -shift);
      content.setElevation(setting.elevation * slideOffset);
      contentRadius = setting.radius * slideOffset;
      if (content.getOutlineProvider() != roundedOutline) {
         content.setOutlineProvider(roundedOutline);
         content.setClipToOutline(true);
      }
      content.invalidateOutline();
   }

   /** The child that is not a drawer. */
   private View findContentView() {
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY) {
            return child;
         }
      }
      return null;
   }

   /** What a drawer of one gravity does to the content view when fully open. */
   public class Setting {
      public float percentage = 1f;
      public int scrimColor = DEFAULT_SCRIM_COLOR;
      public float elevation = 0;
      public float drawerElevation;
      public float radius;

      public Setting() {
         drawerElevation = getDrawerElevation();
      }
   }
}
