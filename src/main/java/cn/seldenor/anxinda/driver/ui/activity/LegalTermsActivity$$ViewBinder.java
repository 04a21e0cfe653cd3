/*
 * Connects LegalTermsActivity to its layout. bind looks up five views by id, stores four of them
 * in the activity's TextView fields and routes clicks on all five to the activity's single onClick
 * method. unbind clears the stored fields again.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LegalTermsActivity$$ViewBinder<T extends LegalTermsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the description string names the field and method in that error.
    view = finder.findRequiredView(source, 2131296998, "field 'tvexpressbusProtocol' and method 'onClick'");
    target.tvexpressbusProtocol = finder.castView(view, 2131296998, "field 'tvexpressbusProtocol'");
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the first one, so a quick double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131296963, "field 'tvcarrentalProtocol' and method 'onClick'");
    target.tvcarrentalProtocol = finder.castView(view, 2131296963, "field 'tvcarrentalProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131297068, "field 'mTvRidesharingProtocol' and method 'onClick'");
    target.mTvRidesharingProtocol = finder.castView(view, 2131297068, "field 'mTvRidesharingProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131297086, "field 'mTvSubstitutedringProtocol' and method 'onClick'");
    target.mTvSubstitutedringProtocol = finder.castView(view, 2131297086, "field 'mTvSubstitutedringProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view has a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131296944, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls only the four view fields so the activity stops holding the views. The listeners set in
   * bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvexpressbusProtocol = null;
    target.tvcarrentalProtocol = null;
    target.mTvRidesharingProtocol = null;
    target.mTvSubstitutedringProtocol = null;
  }
}
