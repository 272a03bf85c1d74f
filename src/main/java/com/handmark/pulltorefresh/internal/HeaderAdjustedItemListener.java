/*
 * Wraps a grid's item click and long-click listeners so callers see positions counted from the
 * first real item, skipping the cells taken by header rows.
 */
package com.handmark.pulltorefresh.internal;

import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

final class HeaderAdjustedItemListener
  implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
  final HeaderAndFootGridView grid;

  private HeaderAdjustedItemListener(HeaderAndFootGridView gridParam)
  {
    this.grid = gridParam;
    Class<Hack> hack = Hack.class;
  }

  HeaderAdjustedItemListener(HeaderAndFootGridView gridParam, byte unused)
  {
    this(gridParam);
    Class<Hack> hack = Hack.class;
  }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (((HeaderAndFootGridView)grid).itemClickListener != null)
    {
      // Each header occupies a full row, so header count times columns cells precede the items:
      // with 2 headers and 3 columns, position 7 becomes 1.
      int real_grid_position = position - grid.getHeaderViewCount() * grid.getNumColumnsCompatible();
      // Clicks on header cells give a negative position and are dropped.
      if (real_grid_position >= 0)
      {
        HeaderAndFootGridView localHeaderAndFootGridView = (HeaderAndFootGridView)grid;
        ((HeaderAndFootGridView)localHeaderAndFootGridView).itemClickListener.onItemClick(parent, view, real_grid_position, id);
      }
    }
  }

  public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (grid.itemLongClickListener != null)
    {
      int real_grid_position = position - grid.getHeaderViewCount() * grid.getNumColumnsCompatible();
      if (real_grid_position >= 0)
        grid.itemLongClickListener.onItemLongClick(parent, view, real_grid_position, id);
    }
    // Reports the long press as consumed even when no listener is set or a header cell was
    // pressed.
    return true;
  }
}
