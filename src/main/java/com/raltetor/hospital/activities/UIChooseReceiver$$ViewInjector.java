/*
 * Binds UIChooseReceiver's list view and three title views, and clears them again. inject finds
 * each required id, casts the view and stores it in the field. The left image, the centre text and
 * the right text each get a listener that forwards the tapped view to UIChooseReceiver.onClick,
 * which tells them apart by id. reset nulls all four fields.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class UIChooseReceiver$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final UIChooseReceiver target, Object source)
  {
    View view;
    // The tree list gets no listener here.
    view = finder.findRequiredView(source, R.id.id_tree, "field 'mTree'");
    target.mTree = ((ListView)view);
    view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onClick'");
    target.imageLeft = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textCenter, "field 'textCenter' and method 'onClick'");
    target.textCenter = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  public static void reset(UIChooseReceiver target)
  {
    target.mTree = null;
    target.imageLeft = null;
    target.textCenter = null;
    target.rightText = null;
  }
}
