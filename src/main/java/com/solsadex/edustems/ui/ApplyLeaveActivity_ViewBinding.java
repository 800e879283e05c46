/*
 * Fills ApplyLeaveActivity's five view fields from a view tree and clears them again in unbind.
 */
package com.solsadex.edustems.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsadex.edustems.R;

public class ApplyLeaveActivity_ViewBinding implements Unbinder {
  private ApplyLeaveActivity target;

  @UiThread
  public ApplyLeaveActivity_ViewBinding(ApplyLeaveActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyLeaveActivity_ViewBinding(ApplyLeaveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has a different type, and uses
    // the quoted field description in the error message.
    target.txt_reason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txt_reason'", EditText.class);
    target.option = Utils.findRequiredViewAsType(source, R.id.option, "field 'option'", Spinner.class);
    target.chk = Utils.findRequiredViewAsType(source, R.id.chk, "field 'chk'", CheckBox.class);
    target.date_1 = Utils.findRequiredViewAsType(source, R.id.date_1, "field 'date_1'", Button.class);
    target.date_2 = Utils.findRequiredViewAsType(source, R.id.date_2, "field 'date_2'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyLeaveActivity target = this.target;
    // target is cleared here first, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_reason = null;
    target.option = null;
    target.chk = null;
    target.date_1 = null;
    target.date_2 = null;
  }
}
