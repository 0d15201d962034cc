/*
 * Binds the activity's list, back image, title text and right-hand text views from a view source
 * into its fields, and routes clicks on the last three to the activity's single onClick handler.
 * inject must run before any code reads those fields, and reset clears the same four fields so the
 * views can be released.
 */
package com.raltetor.hospital.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.raltetor.hospital.R;

public class SeeSchoolActivity$$ViewInjector
{
  /**
   * Each lookup is required, so ButterKnife's finder fails with the quoted field description if an
   * id is absent from source, instead of leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final SeeSchoolActivity target, Object source)
  {
    target.lvSelectFriend = ((ListView)finder.findRequiredView(source, R.id.lv_select_friend, "field 'lvSelectFriend'"));
    View view = finder.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onClick'");
    target.imageLeft = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.textCenter, "field 'textCenter' and method 'onClick'");
    target.textCenter = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
    target.rightText = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        target.onClick(v);
      }
    });
  }
  
  public static void reset(SeeSchoolActivity target)
  {
    target.lvSelectFriend = null;
    target.imageLeft = null;
    target.textCenter = null;
    target.rightText = null;
  }
}
