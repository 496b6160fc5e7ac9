/*
 * Handles a tap on a SpinnerDialog list row. When the dialog has an item-selected listener, the
 * tapped item is looked up in that SmartMaterialSpinner's e0 list, the spinner is moved to the
 * index found there, and the item is recorded as the dialog's selectedItem. The dialog closes on
 * every tap, with or without a listener.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.AdapterView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

import java.util.List;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener
{
  public final SpinnerDialog owner;

  public SpinnerItemClickListener(SpinnerDialog owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    SpinnerDialog spinnerDialog = this.owner;
    if(spinnerDialog.onItemSelectedListener != null)
    {
      Object item = spinnerDialog.adapter.getItem(position);
      Selectable listener = spinnerDialog.onItemSelectedListener;
      List items = ((SmartMaterialSpinner) listener).e0;
      int index = items.indexOf(item);
      if (position >= 0)
      {
        ((SmartMaterialSpinner) listener).setSelection(index);
      }

      spinnerDialog.selectedItem = spinnerDialog.adapter.getItem(position);
    }

    spinnerDialog.alertDialog.dismiss();
  }
}
