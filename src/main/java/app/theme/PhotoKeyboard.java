package app.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.util.Base64;

import com.dalmero.bluekeyboardtheme.royalblue.R;

/**
 * Keyboard that tracks its enter, delete and shift keys so their icons and labels can be swapped
 * at runtime.
 */
public final class PhotoKeyboard extends Keyboard {
   public final Context context;
   public PhotoKey enterKey;
   public PhotoKey deleteKey;
   public PhotoKey shiftKey;
   public BitmapDrawable doneIcon;
   public BitmapDrawable deleteIcon;

   public PhotoKeyboard(Context context, int layoutTemplateResId) {
      super(context, layoutTemplateResId);
      this.context = context;
   }

   /**
    * Does nothing when the layout has no enter key (code 10). Custom icons come from the
    * photo_keyboard preferences as Base64 bitmaps.
    */
   public final void applyActionKeyIcons(Resources resources, int imeOptions) {
      if (this.enterKey == null) {
         return;
      }

      SharedPreferences prefs = this.context.getSharedPreferences("photo_keyboard", 0);
      // Action id plus the "no enter action" flag.
      int action = imeOptions & 0x400000ff;
      Drawable icon;
      Keyboard.Key labelKey;
      Keyboard.Key key;
      String label;
      // With the no-enter-action flag set, the value never equals 2 to 5. For example, 0x40000003
      // lands in default and shows the done icon, not search.
      switch (action) {
         // 2 is IME_ACTION_GO, and the label replaces the icon.
         case 2:
            key = this.enterKey;
            kotlin.jvm.internal.Intrinsics.checkNotNull(key);
            key.iconPreview = null;
            key = this.enterKey;
            kotlin.jvm.internal.Intrinsics.checkNotNull(key);
            key.icon = null;
            labelKey = this.enterKey;
            kotlin.jvm.internal.Intrinsics.checkNotNull(labelKey);
            label = "Go";
            labelKey.label = label;
            break;
         // 3 is IME_ACTION_SEARCH, and the icon replaces the label.
         case 3:
            key = this.enterKey;
            kotlin.jvm.internal.Intrinsics.checkNotNull(key);
            icon = resources.getDrawable(R.drawable.search);
            key.icon = icon;
            labelKey = this.enterKey;
            kotlin.jvm.internal.Intrinsics.checkNotNull(labelKey);
            labelKey.label = null;
            break;
         default:
            String value;
            // 4 is IME_ACTION_SEND and 5 is IME_ACTION_NEXT.
            if ((action == 4) || (action == 5)) {
               key = this.enterKey;
               kotlin.jvm.internal.Intrinsics.checkNotNull(key);
               key.iconPreview = null;
               key = this.enterKey;
               kotlin.jvm.internal.Intrinsics.checkNotNull(key);
               key.icon = null;
               labelKey = this.enterKey;
               kotlin.jvm.internal.Intrinsics.checkNotNull(labelKey);
               label = "Send";
               if (action == 4) {
                  value = label;
               } else {
                  value = "Next";
               }

               labelKey.label = value;
            } else {
               // Every other action uses the saved done icon, or falls back to donebuton.
               kotlin.jvm.internal.Intrinsics.checkNotNull(prefs);
               value = prefs.getString("donebuttonicon", null);
               if (value != null) {
                  byte[] bytes = Base64.decode(value, 0);
                  Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                  key = this.enterKey;
                  kotlin.jvm.internal.Intrinsics.checkNotNull(key);
                  doneIcon = new BitmapDrawable(bitmap);
                  key.icon = this.doneIcon;
               } else {
                  key = this.enterKey;
                  kotlin.jvm.internal.Intrinsics.checkNotNull(key);
                  icon = resources.getDrawable(R.drawable.donebuton);
                  key.icon = icon;
               }

               labelKey = this.enterKey;
               kotlin.jvm.internal.Intrinsics.checkNotNull(labelKey);
               labelKey.label = null;
            }
      }

      // The delete icon follows the same rule: saved Base64 bitmap first, else deletebuton.
      String deleteValue = prefs.getString("deletebuttonicon", null);
      if (deleteValue != null) {
         byte[] bytes = Base64.decode(deleteValue, 0);
         Bitmap deleteBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
         this.deleteIcon = new BitmapDrawable(deleteBitmap);
         key = this.deleteKey;
         kotlin.jvm.internal.Intrinsics.checkNotNull(key);
         key.icon = (Drawable)this.deleteIcon;
      } else {
         key = this.deleteKey;
         kotlin.jvm.internal.Intrinsics.checkNotNull(key);
         key.icon = resources.getDrawable(R.drawable.deletebuton);
      }

   }

   @Override
   public Keyboard.Key createKeyFromXml(Resources res, Keyboard.Row parent, int x, int y, XmlResourceParser parser) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(res, "res");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parser, "parser");
      PhotoKey key = new PhotoKey(res, parent, x, y, parser);
      // Only the first code is checked. If several keys share a code, the last one parsed is kept.
      int code = key.codes[0];
      if (code == 10) {
         this.enterKey = key;
      }

      if (code == -5) {
         this.deleteKey = key;
      }

      if (code == -1) {
         this.shiftKey = key;
      }

      return key;
   }

   /**
    * Every XML key becomes a PhotoKey so the hit test can be widened.
    */
   public static final class PhotoKey extends Keyboard.Key {
      public PhotoKey(Resources res, Keyboard.Row parent, int x, int y, XmlResourceParser parser) {
         super(res, parent, x, y, parser);
      }

      // Keys with code -3 take touches 10 px below their bounds.
      @Override
      public boolean isInside(int x, int y) {
         if (this.codes[0] == -3) {
            y -= 10;
         }

         return super.isInside(x, y);
      }
   }
}
