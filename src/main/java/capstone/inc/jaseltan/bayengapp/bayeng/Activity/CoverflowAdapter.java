/*
 * Supplies the home cover flow with five square chart images. Each item's value is its drawable
 * resource id, and each item's id is its position.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

/**
 * The home cover flow's items: the five character charts.
 */
public class CoverflowAdapter extends BaseAdapter {

    /**
     * Same order as positions 0 to 4 of CharacterChartSpinnerListener.
     */
    private int[] images = {R.drawable.chart_vowels, R.drawable.chart_consonants, R.drawable.chart_ei,
            R.drawable.chart_ou, R.drawable.chart_spanish_kudlit};

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Integer getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled view only when it is already an ImageView; otherwise it builds a new
        // one.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
        // Converts 200 density-independent pixels to pixels, e.g. 400 px at density 2.0. The int
        // cast truncates any fraction.
        int size = (int) (200 * parent.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setImageResource(getItem(position));
        return imageView;
    }
}
