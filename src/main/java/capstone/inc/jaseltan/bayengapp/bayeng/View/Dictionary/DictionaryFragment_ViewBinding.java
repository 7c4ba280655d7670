/*
 * Binds the dictionary fragment's layout views to its fields and clears them again. The
 * constructor looks up each required view in the inflated source by id and casts it to the field's
 * type, failing with an exception when a view is missing or of another type. unbind sets every
 * bound field and the stored target to null, so a second call throws IllegalStateException.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Dictionary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

public class DictionaryFragment_ViewBinding<T extends DictionaryFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses the field name in its error message, which identifies the field whose view
   * was not found.
   */
  public DictionaryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.lettersListView = Utils.findRequiredViewAsType(source, R.id.lettersListView, "field 'lettersListView'", ListView.class);
    target.wordListView = Utils.findRequiredViewAsType(source, R.id.wordListView, "field 'wordListView'", ListView.class);
    target.wordInfoContainer = Utils.findRequiredViewAsType(source, R.id.wordInfoContainer, "field 'wordInfoContainer'", RelativeLayout.class);
    target.wordFilipino = Utils.findRequiredViewAsType(source, R.id.wordFilipino, "field 'wordFilipino'", TextView.class);
    target.wordEnglish = Utils.findRequiredViewAsType(source, R.id.wordEnglish, "field 'wordEnglish'", TextView.class);
    target.meaningEnglish = Utils.findRequiredViewAsType(source, R.id.meaningEnglish, "field 'meaningEnglish'", TextView.class);
    target.meaningFilipino = Utils.findRequiredViewAsType(source, R.id.meaningFilipino, "field 'meaningFilipino'", TextView.class);
    target.baybayinSyllables = Utils.findRequiredViewAsType(source, R.id.baybayinSyllables, "field 'baybayinSyllables'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so it being null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parent = null;
    target.lettersListView = null;
    target.wordListView = null;
    target.wordInfoContainer = null;
    target.wordFilipino = null;
    target.wordEnglish = null;
    target.meaningEnglish = null;
    target.meaningFilipino = null;
    target.baybayinSyllables = null;

    // Dropping the reference both marks the bindings as cleared and stops this object from keeping
    // the fragment.
    this.target = null;
  }
}
