/*
 * A Keyboard whose keys are PhotoKey instances. While the layout XML is parsed, createKeyFromXml
 * records the enter key (code 10, the newline character), the delete key and the shift key.
 * applyActionKeyIcons must run after construction, once those keys exist. It sets the enter key's
 * label or icon from the editor action in imeOptions, and the delete key's icon, preferring Base64
 * images saved in the "photo_keyboard" preferences over built-in drawables.
 */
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
import android.view.inputmethod.EditorInfo;

import com.dalmero.bluekeyboardtheme.royalblue.R;

public final class PhotoKeyboard extends Keyboard {
   public final Context context;
   /**
    * Set during parsing; when the layout has no key with code 10 it stays null and
    * applyActionKeyIcons returns at once.
    */
   public PhotoKey enterKey;
   /**
    * applyActionKeyIcons needs this whenever enterKey exists; a layout with an enter key but no
    * delete key fails at its checkNotNull.
    */
   public PhotoKey deleteKey;
   public PhotoKey shiftKey;
   /**
    * Rebuilt from the stored image each time the default branch finds one.
    */
   public BitmapDrawable doneIcon;
   public BitmapDrawable deleteIcon;

   public PhotoKeyboard(Context context, int layoutTemplateResId) {
      super(context, layoutTemplateResId);
      this.context = context;
   }

   public final void applyActionKeyIcons(Resources resources, int imeOptions) {
      if (this.enterKey == null) {
         return;
      }

      // Holds the custom images under the keys donebuttonicon and deletebuttonicon.
      SharedPreferences prefs = this.context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
      // Action id plus the "no enter action" flag.
      int action = imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
      Drawable icon;
      Keyboard.Key labelKey;
      Keyboard.Key key;
      String label;
      // Flags outside the mask drop out: SEARCH combined with IME_FLAG_NO_EXTRACT_UI still matches
      // SEARCH. GO combined with IME_FLAG_NO_ENTER_ACTION matches no case and gets the done icon.
      switch (action) {
         // Go: the label replaces the icon.
         case EditorInfo.IME_ACTION_GO:
            key = this.enterKey;
            kotlin.jvm.internal.Intrinsics.checkNotNull(key);
            // Both the preview and the icon are cleared so only the text label is drawn.
            key.iconPreview = null;
            key = this.enterKey;
            kotlin.jvm.internal.Intrinsics.checkNotNull(key);
            key.icon = null;
            labelKey = this.enterKey;
            kotlin.jvm.internal.Intrinsics.checkNotNull(labelKey);
            label = "Go";
            labelKey.label = label;
            break;
         // Search: the icon replaces the label.
         case EditorInfo.IME_ACTION_SEARCH:
            key = this.enterKey;
            kotlin.jvm.internal.Intrinsics.checkNotNull(key);
            icon = resources.getDrawable(R.drawable.search);
            key.icon = icon;
            labelKey = this.enterKey;
            kotlin.jvm.internal.Intrinsics.checkNotNull(labelKey);
            labelKey.label = null;
            break;
         // Covers Send and Next as text labels, and every other value, such as Done, None or any
         // flagged action, with the done icon.
         default:
            String value;
            if ((action == EditorInfo.IME_ACTION_SEND) || (action == EditorInfo.IME_ACTION_NEXT)) {
               key = this.enterKey;
               kotlin.jvm.internal.Intrinsics.checkNotNull(key);
               key.iconPreview = null;
               key = this.enterKey;
               kotlin.jvm.internal.Intrinsics.checkNotNull(key);
               key.icon = null;
               labelKey = this.enterKey;
               kotlin.jvm.internal.Intrinsics.checkNotNull(labelKey);
               label = "Send";
               // Only SEND and NEXT reach here, so anything other than SEND is labelled "Next".
               if (action == EditorInfo.IME_ACTION_SEND) {
                  value = label;
               } else {
                  value = "Next";
               }

               labelKey.label = value;
            } else {
               kotlin.jvm.internal.Intrinsics.checkNotNull(prefs);
               value = prefs.getString("donebuttonicon", null);
               if (value != null) {
                  // A stored string that is not valid Base64 makes decode throw, so no icon is
                  // set.
                  byte[] bytes = Base64.decode(value, Base64.DEFAULT);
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

      // The delete icon is set for every action, but only after the enterKey check at the top has
      // passed.
      String deleteValue = prefs.getString("deletebuttonicon", null);
      if (deleteValue != null) {
         byte[] bytes = Base64.decode(deleteValue, Base64.DEFAULT);
         Bitmap deleteBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
         this.deleteIcon = new BitmapDrawable(deleteBitmap);
         key = this.deleteKey;
         kotlin.jvm.internal.Intrinsics.checkNotNull(key);
         key.icon = this.deleteIcon;
      } else {
         key = this.deleteKey;
         kotlin.jvm.internal.Intrinsics.checkNotNull(key);
         // Without a stored image the built-in deletebuton drawable is used.
         key.icon = resources.getDrawable(R.drawable.deletebuton);
      }

   }

   /**
    * Called by the Keyboard parser for each key element. Only the first code of a key decides
    * whether it is stored, and a later key with the same code replaces an earlier one.
    */
   @Override
   public Keyboard.Key createKeyFromXml(Resources res, Keyboard.Row parent, int x, int y, XmlResourceParser parser) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(res, "res");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parser, "parser");
      PhotoKey key = new PhotoKey(res, parent, x, y, parser);
      int code = key.codes[0];
      if (code == 10) {
         this.enterKey = key;
      }

      if (code == KEYCODE_DELETE) {
         this.deleteKey = key;
      }

      if (code == KEYCODE_SHIFT) {
         this.shiftKey = key;
      }

      return key;
   }

   public static final class PhotoKey extends Keyboard.Key {
      public PhotoKey(Resources res, Keyboard.Row parent, int x, int y, XmlResourceParser parser) {
         super(res, parent, x, y, parser);
      }

      // KEYCODE_CANCEL keys take touches 10 px below their bounds.
      @Override
      public boolean isInside(int x, int y) {
         if (this.codes[0] == KEYCODE_CANCEL) {
            // For a key spanning y 100 to 150 with no edge flags, a touch at 155 is tested as 145
            // and counts, while a touch at 105 is tested as 95 and is missed. The area moves down
            // rather than growing.
            y -= 10;
         }

         return super.isInside(x, y);
      }
   }
}
