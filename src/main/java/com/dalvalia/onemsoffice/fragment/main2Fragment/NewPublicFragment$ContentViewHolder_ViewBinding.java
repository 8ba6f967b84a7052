/*
 * Binds the three views of one video tile to the fields of NewPublicFragment.ContentViewHolder
 * through ButterKnife, and clears them again on unbind. The constructor looks up each view by id
 * inside the tile's view and fails if a view is missing or has another type. unbind may run only
 * once per binding.
 */
package com.dalvalia.onemsoffice.fragment.main2Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalia.onemsoffice.R;

public class NewPublicFragment$ContentViewHolder_ViewBinding implements Unbinder {
  private NewPublicFragment.ContentViewHolder target;

  @UiThread
  public NewPublicFragment$ContentViewHolder_ViewBinding(NewPublicFragment.ContentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names the field in its description, so a missing or mistyped view reports which
    // holder field could not be filled.
    target.ivKaoshiShicaoPeixun2KaoshishipinImg = Utils.findRequiredViewAsType(source, R.id.ivKaoshiShicaoPeixun2KaoshishipinImg, "field 'ivKaoshiShicaoPeixun2KaoshishipinImg'", ImageView.class);
    target.tvKaoshiShicaoPeixun2KaoshishipinTitle = Utils.findRequiredViewAsType(source, R.id.tvKaoshiShicaoPeixun2KaoshishipinTitle, "field 'tvKaoshiShicaoPeixun2KaoshishipinTitle'", TextView.class);
    target.tvKaoshiShicaoPeixun2KaoshishipinNumber = Utils.findRequiredViewAsType(source, R.id.tvKaoshiShicaoPeixun2KaoshishipinNumber, "field 'tvKaoshiShicaoPeixun2KaoshishipinNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPublicFragment.ContentViewHolder target = this.target;
    // target is nulled on the first call, so any second call to unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKaoshiShicaoPeixun2KaoshishipinImg = null;
    target.tvKaoshiShicaoPeixun2KaoshishipinTitle = null;
    target.tvKaoshiShicaoPeixun2KaoshishipinNumber = null;
  }
}
