package capstone.inc.jaseltan.bayengapp.bayeng.View.BaybayinCharacter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

/**
 * Binds the single RecyclerView of the o/u grid layout onto the fragment's package-visible field.
 */
public class OUCharacterFragment_ViewBinding<T extends OUCharacterFragment> implements Unbinder {
    protected T target;

    public OUCharacterFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Throws at bind time if the inflated layout has no R.id.RecyclerView view, or if that
        // view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
