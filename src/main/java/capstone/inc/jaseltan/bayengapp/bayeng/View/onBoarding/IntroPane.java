/*
 * Shows one intro page whose layout resource the caller picks through newInstance and which is
 * inflated when the view is built.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.onBoarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class IntroPane extends Fragment
{
	public static IntroPane newInstance(int layoutId)
	{
		IntroPane frag = new IntroPane();
		Bundle args = new Bundle();
		args.putInt( "layoutid", layoutId );
		frag.setArguments( args );
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The -1 default applies only if no id was stored, and the view is not attached because
		// the fragment manager adds it to the container itself.
		return inflater.inflate( getArguments().getInt( "layoutid", -1 ), container, false );
	}
}
