/*
 * Binds five views of TranslatorActivitySwdish by id into its fields and clears them again,
 * following the Butter Knife Unbinder pattern. The one-argument constructor looks the views up
 * under the window's decor view, and findRequiredViewAsType fails if an id is missing or has the
 * wrong type. unbind nulls the fields and its own target, so a second call throws
 * IllegalStateException.
 */
package bradabex.learnswedish.inurduenglish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TranslatorActivitySwdish_ViewBinding implements Unbinder {
  private TranslatorActivitySwdish target;

  public TranslatorActivitySwdish_ViewBinding(TranslatorActivitySwdish target) {
    // The decor view is the root of the window, so all five ids must be in the activity's content
    // by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TranslatorActivitySwdish_ViewBinding(TranslatorActivitySwdish target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.langSpiner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'langSpiner'", Spinner.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clear_btn, "field 'clearBtn'", ImageView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    target.nativeLayout = Utils.findRequiredViewAsType(source, R.id.native_layout, "field 'nativeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TranslatorActivitySwdish target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.langSpiner = null;
    target.clearBtn = null;
    target.inputEt = null;
    target.nativeLayout = null;
  }
}
