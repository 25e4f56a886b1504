/*
 * Binds AudioTestActivity's twelve view fields from an inflated view tree. The constructor finds
 * each id, checks its type and assigns it straight to the activity's field, and unbind clears the
 * same twelve fields.
 */
package com.vallenix.android.uni.activity.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vallenix.android.uni.R;

import unnamed.ViewFinder;

public class AudioTestActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a second unbind is detected.
   */
  private AudioTestActivity target;

  public AudioTestActivity_ViewBinding(AudioTestActivity target, View source) {
    this.target = target;

    // Each lookup passes a description naming its field. The direct assignment is why the
    // activity's bound fields cannot be private, and a new @BindView field needs a matching line
    // here and in unbind.
    target.micView = ViewFinder.requireViewAsType(source, R.id.mic_view, "field 'micView'", ImageView.class);
    target.testNotStartTitle = ViewFinder.requireViewAsType(source, R.id.test_title_not_start, "field 'testNotStartTitle'", TextView.class);
    target.testingTip = ViewFinder.requireViewAsType(source, R.id.testing_tip_view, "field 'testingTip'", TextView.class);
    target.testingTitle = ViewFinder.requireViewAsType(source, R.id.test_title_testing, "field 'testingTitle'", TextView.class);
    target.testTip = ViewFinder.requireViewAsType(source, R.id.test_tip, "field 'testTip'", TextView.class);
    target.testStartBtn = ViewFinder.requireViewAsType(source, R.id.btn_test_start, "field 'testStartBtn'", TextView.class);
    target.testResultBtnGroup = ViewFinder.requireViewAsType(source, R.id.btn_group_test_result, "field 'testResultBtnGroup'", ViewGroup.class);
    target.testSuccessBtn = ViewFinder.requireViewAsType(source, R.id.btn_test_success, "field 'testSuccessBtn'", ViewGroup.class);
    target.testFailBtn = ViewFinder.requireViewAsType(source, R.id.btn_test_fail, "field 'testFailBtn'", ViewGroup.class);
    target.testFailBtnGroup = ViewFinder.requireViewAsType(source, R.id.btn_group_test_fail, "field 'testFailBtnGroup'", ViewGroup.class);
    target.confirmBtn = ViewFinder.requireViewAsType(source, R.id.btn_confirm, "field 'confirmBtn'", TextView.class);
    target.retestBtn = ViewFinder.requireViewAsType(source, R.id.btn_retest, "field 'retestBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioTestActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; the activity must not use
    // them after this.
    target.micView = null;
    target.testNotStartTitle = null;
    target.testingTip = null;
    target.testingTitle = null;
    target.testTip = null;
    target.testStartBtn = null;
    target.testResultBtnGroup = null;
    target.testSuccessBtn = null;
    target.testFailBtn = null;
    target.testFailBtnGroup = null;
    target.confirmBtn = null;
    target.retestBtn = null;
  }
}
