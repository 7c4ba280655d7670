/*
 * Builds a slide fragment that shows whichever layout resource id it was created with; the id is
 * passed through the fragment's argument bundle.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Introduction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class IntroPane extends Fragment {

    public static IntroPane newInstance(int layoutId) {
        IntroPane frag = new IntroPane();

        Bundle arguments = new Bundle();
        arguments.putInt("layoutid", layoutId);
        // The id is kept in the arguments rather than in a field, because the framework restores
        // arguments when it re-creates the fragment.
        frag.setArguments(arguments);

        return frag;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so construction has
     * to go through newInstance.
     */
    public IntroPane() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout resource that'll be returned
        return inflater.inflate(getArguments().getInt("layoutid",-1), container, false);
    }
}
