/*
 * Connects a view's state description to ViewSupport's tag-property mechanism. Reads and writes go
 * through ViewSupport.StateDescriptionAccess, and a new value counts as different only when its
 * characters differ from the old one.
 */
package app.accessibility;

import android.text.TextUtils;
import android.view.View;

import com.dalmero.bluekeyboardtheme.royalblue.R;

public final class StateDescriptionProperty extends ViewSupport.TagProperty<CharSequence> {
    public StateDescriptionProperty() {
        super(R.id.tag_state_description, CharSequence.class, 64, 30);
    }

    @Override // ViewSupport.TagProperty
    public final CharSequence get(View view) {
        return ViewSupport.StateDescriptionAccess.getStateDescription(view);
    }

    @Override // ViewSupport.TagProperty
    public final void set(View view, CharSequence charSequence) {
        ViewSupport.StateDescriptionAccess.setStateDescription(view, charSequence);
    }

    @Override // ViewSupport.TagProperty
    public final boolean isDifferent(CharSequence charSequence, CharSequence charSequence2) {
        // TextUtils.equals compares contents and handles null, so two nulls are equal, while null
        // against any text counts as a change.
        return !TextUtils.equals(charSequence, charSequence2);
    }
}
