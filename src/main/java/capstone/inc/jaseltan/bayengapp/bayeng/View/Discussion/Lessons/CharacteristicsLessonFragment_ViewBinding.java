package capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion.Lessons;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b_2;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

public class CharacteristicsLessonFragment_ViewBinding<T extends CharacteristicsLessonFragment> implements Unbinder {
  protected T target;

  public CharacteristicsLessonFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Direct field write: mRecyclerView must stay non-private and the fragment in this package.
    target.mRecyclerView = b_2.a(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }
}
