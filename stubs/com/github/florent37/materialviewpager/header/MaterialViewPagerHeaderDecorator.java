// Stand-in for MaterialViewPager's header decorator
// (com.github.florent37.materialviewpager.header.MaterialViewPagerHeaderDecorator): the stand-in
// MaterialViewPager lays its header out above the pages, so the room for the header is already
// there; the decorator keeps a small gap above the first row (first row of a grid), and works in
// any RecyclerView, inside a MaterialViewPager or not.
package com.github.florent37.materialviewpager.header;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MaterialViewPagerHeaderDecorator extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int firstRow = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            firstRow = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        if (position != RecyclerView.NO_POSITION && position < firstRow) {
            // Only an 8 dp gap here; the library's decorator offsets the first row by the whole
            // header height.
            outRect.top = (int) (8 * view.getResources().getDisplayMetrics().density);
        }
    }
}
